/*
 * Confirm handler for blocking: it logs the confirmation event, blocks the summary's phone number
 * using the fragment's context, then shows a blocked toast only if the fragment still has an
 * activity.
 */
package app.aftercall2

import android.content.DialogInterface
import calls.ContactCallHelper
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.models.AfterCallSummary

class BlockConfirmAction(
    val summary: AfterCallSummary,
    val fragment: AfterCallFragment
) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        ViewUtils.logEvent(AnalyticsEvent("POST_CALL_BLOCK_CONFIRMED", 1))
        ContactCallHelper.blockNumber(fragment.requireContext(), summary.phoneNumber)
        fragment.activity?.let { ViewUtils.showToast(it, fragment.getString(R.string.contact_blocked)) }
    }
}
