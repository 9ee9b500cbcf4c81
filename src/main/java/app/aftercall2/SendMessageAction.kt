/*
 * Handles the after-call "send message" tap as a no-argument callback. A blank number gets a retry
 * toast; otherwise an analytics event is logged and ContactCallHelper starts a message to that
 * number from the fragment's activity.
 */
package app.aftercall2

import calls.ContactCallHelper
import strings.StringUtils
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.models.AfterCallSummary

class SendMessageAction(
    val summary: AfterCallSummary,
    val fragment: AfterCallFragment
) : Function0<Unit> {
    override fun invoke() {
        val phoneNumber = summary.phoneNumber
        if (StringUtils.isBlank(phoneNumber)) {
            // With no attached activity, nothing is shown, and the other branch's requireActivity
            // would throw.
            fragment.activity?.let { ViewUtils.showToast(it, fragment.getString(R.string.try_again)) }
        } else {
            ViewUtils.logEvent(AnalyticsEvent("POST_CALL_SEND_MESSAGE", 1))
            ContactCallHelper.sendMessage(fragment.requireActivity(), phoneNumber)
        }
    }
}
