/*
 * Logs that feedback was requested, closes the FeedbackSheet and opens the ContactSupport screen.
 */
package app.ui.sheets;

import android.content.Intent;
import android.view.View;

import app.ui.fragment.AnalyticsEvent;

import com.zenvovo.phoneapp.ui.activities.ContactSupport;

import utils.ViewUtils;

public final class FeedbackClickListener implements View.OnClickListener {
    public final /* synthetic */ FeedbackSheet fragment;

    public FeedbackClickListener(FeedbackSheet feedbackSheet) {
        this.fragment = feedbackSheet;
    }

    @Override
    public final void onClick(View view) {
        ViewUtils.logEvent(new AnalyticsEvent("GIVE_FEEDBK_CLICKED", 1));
        FeedbackSheet feedbackSheet = this.fragment;
        feedbackSheet.dismiss();
        // The intent uses the sheet's activity as its context. The screen is started from the
        // sheet just after dismiss is requested.
        feedbackSheet.startActivity(new Intent(feedbackSheet.getActivity(), ContactSupport.class));
    }
}
