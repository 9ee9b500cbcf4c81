/*
 * Handles the after-call block tap as a no-argument callback. A blank number gets a retry toast.
 * Otherwise an analytics event is logged and a confirmation dialog opens, so nothing is blocked
 * until the user confirms.
 */
package app.aftercall2

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import strings.StringUtils
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.models.AfterCallSummary
import unnamed.MainThreadAltClickListener

class BlockNumberAction(
    val summary: AfterCallSummary,
    val fragment: AfterCallFragment
) : Function0<Unit> {
    override fun invoke() {
        if (StringUtils.isBlank(summary.phoneNumber)) {
            fragment.activity?.let { ViewUtils.showToast(it, fragment.getString(R.string.try_again)) }
        } else {
            ViewUtils.logEvent(AnalyticsEvent("POST_CALL_BLOCK_TAP", 1))
            val alertDialogBuilder = MaterialAlertDialogBuilder(
                fragment.requireContext(),
                R.style.MaterialAlertDialog_rounded
            )
            // Back press and outside touches can't dismiss the dialog, so it closes only through
            // one of its two buttons.
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.setMessage(fragment.getString(R.string.block_number))
            val positiveStr2 = fragment.getString(R.string.menu_block)
            // Blocking runs only from this button, which hands BlockConfirmAction the same summary
            // and fragment.
            alertDialogBuilder.setPositiveButton(
                positiveStr2,
                MainThreadAltClickListener(BlockConfirmAction(summary, fragment))
            )
            val string = fragment.getString(R.string.cancel)
            // A null listener makes Cancel just dismiss the dialog, with no block and no event.
            alertDialogBuilder.setNegativeButton(string, null)
            alertDialogBuilder.create().show()
        }
    }
}
