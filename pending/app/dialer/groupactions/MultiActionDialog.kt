package app.dialer.groupactions

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.RecentlyDeletedCallLog
import com.zenvovo.phoneapp.modules.dialer.activities.RecentlyDeletedActivity
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import cursors.CursorUtil
import database.Database
import dialogs.AlertDialogBuilder
import handlers.MultiActionHandler
import models.SortableContact
import unnamed.DialogButtonHelper
import unnamed.DialogStrings
import unnamed.MainThreadAltClickListener

class MultiActionDialog(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as GroupsFragment
                val group = payload as SortableContact
                val builder = input as AlertDialogBuilder
                val msg = fragment.getString(R.string.sure_delete_group, group.title)
                builder.setMessage(msg)
                builder.setPositiveButton(
                    fragment.getString(R.string.delete),
                    MainThreadAltClickListener(MultiActionHandler(1, group, fragment)),
                )
                val cancelStr = fragment.getString(R.string.lbl_cancel)
                var cancelButton = DialogStrings.createDialogButton(cancelStr, "getString(...)")
                DialogButtonHelper.setButtonListener(cancelButton, builder, cancelStr)
                return Unit
            }
            else -> {
                val context = target as RecentlyDeletedActivity
                val selectedLogs = payload as ArrayList<*>
                val builder = input as AlertDialogBuilder
                builder.setTitle(context.getString(R.string.delete_permanently))
                val msg = context.getString(R.string.delete_selected_logs_permanently_message, selectedLogs.size.toString())
                builder.setMessage(msg)
                builder.setPositiveButton(
                    context.getString(R.string.delete),
                    MainThreadAltClickListener(MultiActionHandler(2, context, selectedLogs)),
                )
                val cancelStr = context.getString(R.string.lbl_cancel)
                var cancelButton = DialogStrings.createDialogButton(cancelStr, "getString(...)")
                DialogButtonHelper.setButtonListener(cancelButton, builder, cancelStr)
                return Unit
            }
        }
    }

}
