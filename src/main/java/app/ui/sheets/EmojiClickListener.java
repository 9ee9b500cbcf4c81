/*
 * Logs the AWESOME_EMOJI_5 analytics event, then tells the FeedbackSheet to show its awesome
 * state.
 */
package app.ui.sheets;

import android.view.View;

import app.ui.fragment.AnalyticsEvent;

import utils.ViewUtils;

public final class EmojiClickListener implements View.OnClickListener {
    public final /* synthetic */ FeedbackSheet fragment;

    public EmojiClickListener(FeedbackSheet feedbackSheet) {
        this.fragment = feedbackSheet;
    }

    @Override
    public final void onClick(View view) {
        // The event is logged before the UI changes, so it is recorded even if showAwesome throws.
        ViewUtils.logEvent(new AnalyticsEvent("AWESOME_EMOJI_5", 1));
        this.fragment.showAwesome();
    }
}
