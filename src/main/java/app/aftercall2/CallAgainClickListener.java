/*
 * Handles the after-call call-again click by redialling the summary's number through the call
 * activity. A blank number makes the click do nothing. Otherwise it logs POST_CALL_CALL_AGAIN and
 * clears the presenter's voicemail call info, and only then checks the host activity.
 */
package app.aftercall2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.fragment.AnalyticsEvent;

import com.zenvovo.phoneapp.modules.dialer.models.AfterCallSummary;
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter;
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity;

import utils.ViewUtils;
import strings.StringUtils;

public final class CallAgainClickListener implements View.OnClickListener {
   public final AfterCallSummary summary;
   public final AfterCallFragment fragment;

   public CallAgainClickListener(AfterCallSummary summary, AfterCallFragment fragment) {
      this.summary = summary;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      AfterCallSummary summary = this.summary;
      if (!StringUtils.isBlank(summary.getPhoneNumber())) {
         ViewUtils.logEvent(new AnalyticsEvent("POST_CALL_CALL_AGAIN", 1));
         InCallPresenter presenter = InCallPresenter.getInstance();
         presenter.setVoicemailCallInfo(null);
         FragmentActivity hostActivity = this.fragment.getActivity();
         boolean isCallActivity;
         // A redial happens only when the fragment is hosted in a MainCallActivity. For example,
         // in another activity, or when detached with getActivity returning null, the event is
         // still logged and the voicemail info still cleared, but nothing is dialled.
         if (hostActivity instanceof MainCallActivity) {
            isCallActivity = true;
         } else {
            isCallActivity = false;
         }

         MainCallActivity callActivity;
         if (isCallActivity) {
            callActivity = (MainCallActivity)hostActivity;
         } else {
            callActivity = null;
         }

         if (callActivity != null) {
            callActivity.startRedial(false, summary.getPhoneNumber(), null, summary.isVideoCall());
         }

      }
   }
}
