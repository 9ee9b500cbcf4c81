/*
 * Asks for confirmation before a recent call is removed from a contact's call history. Yes passes
 * the call and its list position to ContactRemoveConfirmListener, wrapped in
 * MainThreadAltClickListener; No only closes the dialog.
 */
package app.calls.ui

import biz.obretia.callingtunes.modules.dialer.activities.ContactCallHistory
import models.RecentCall
import com.zenvovo.phoneapp.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.MainThreadAltClickListener

class ContactRemoveClickListener(private val activity: ContactCallHistory) :
    (RecentCall, Int) -> Unit {
    override fun invoke(recentCall: RecentCall, position: Int) {
        val builder = MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded).apply {
            // Back presses and outside taps cannot dismiss the dialog, so the user must pick an
            // answer.
            setCancelable(false)
            setMessage(activity.getString(R.string.call_history_remove))
            setPositiveButton(activity.getString(R.string.yes), MainThreadAltClickListener(ContactRemoveConfirmListener(activity, recentCall, position)))
            setNegativeButton(activity.getString(R.string.no)) { _, _ -> }
        }
        builder.create().show()
    }
}
