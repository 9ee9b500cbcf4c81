/*
 * Fills in a Material confirmation dialog that asks whether to restore the selected logs, and
 * hands them to the activity to restore if the user confirms.
 */
package app.dialer.listeners

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.RecentlyDeletedActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.MainThreadAltClickListener

/**
 * Implements Function1 so it can be passed wherever a lambda that configures a
 * MaterialAlertDialogBuilder is expected.
 */
class RestoreLogsDialogAction(private val activity: RecentlyDeletedActivity, private val logs: ArrayList<Any>) : Function1<MaterialAlertDialogBuilder, Unit> {
    override fun invoke(builder: MaterialAlertDialogBuilder) {
        builder.setTitle(activity.getString(R.string.restore))
        // The count is formatted as a string, so three selected logs fill the message placeholder
        // with "3".
        builder.setMessage(activity.getString(R.string.restore_selected_logs_message, logs.size.toString()))
        // Confirming passes the same logs list to activity.restore and ignores the click argument.
        builder.setPositiveButton(activity.getString(R.string.restore), MainThreadAltClickListener { _: Any? -> activity.restore(logs) })
        val cancelText = activity.getString(R.string.lbl_cancel)
        // The cancel button does nothing besides closing the dialog
        builder.setNegativeButton(cancelText, null)
    }
}
