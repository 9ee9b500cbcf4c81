/*
 * Asks for confirmation before removing an entry from the call history. Invoking the object with a
 * recent call and its position opens a non-cancelable yes/no dialog on the activity. Yes passes
 * the call to RecentCallRemoveConfirmHandler, and no dismisses the dialog.
 */
package app.dialer.listeners

import models.RecentCall
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.MainThreadAltClickListener

class RecentCallRemoveDialog(private val activity: ContactDetailActivity) : Function2<RecentCall, Int, Unit> {
    private fun ContactDetailActivity.buildRemoveCallDialog(recentCall: RecentCall) {
        MaterialAlertDialogBuilder(this, com.zenvovo.phoneapp.R.style.MaterialAlertDialog_rounded).apply {
            setCancelable(false)
            setTitle(getString(com.zenvovo.phoneapp.R.string.call_history_remove))
            // this@buildRemoveCallDialog names the activity here, because inside apply a plain
            // this is the builder.
            setPositiveButton(getString(com.zenvovo.phoneapp.R.string.yes), MainThreadAltClickListener(RecentCallRemoveConfirmHandler(this@buildRemoveCallDialog, recentCall)))
            val noText = getString(com.zenvovo.phoneapp.R.string.no)
            setNegativeButton(noText, null)
        }.create().show()
    }

    override fun invoke(recentCall: RecentCall, position: Int) {
        activity.buildRemoveCallDialog(recentCall)
    }
}
