package app.dialer.listeners

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.RecentlyDeletedActivity
import actions.DialogLogsAction
import dialogs.AlertDialogBuilder
import unnamed.DialogButtonHelper
import unnamed.DialogStrings
import unnamed.MainThreadAltClickListener

class RestoreLogsDialogAction(private val activity: RecentlyDeletedActivity, private val logs: ArrayList<Any>) : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.setTitle(activity.getString(R.string.restore))
        builder.params.message = activity.getString(R.string.restore_selected_logs_message, logs.size.toString())
        builder.positiveButton(activity.getString(R.string.restore), MainThreadAltClickListener(DialogLogsAction(2, activity, logs)))
        val cancelText = activity.getString(R.string.lbl_cancel)
        // The cancel button does nothing besides closing the dialog
        DialogButtonHelper.negativeButton(DialogStrings.createDialogButton(cancelText, "getString(...)"), builder, cancelText)
    }
}
