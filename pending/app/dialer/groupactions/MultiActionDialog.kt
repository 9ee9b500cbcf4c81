/*
 * Fills in a group deletion confirmation on the MaterialAlertDialogBuilder passed in as input.
 * Kind 0 is the only kind handled, and any other kind throws IllegalArgumentException. The message
 * names the group title. The positive button wraps a MultiActionHandler, built from 1, the group
 * and the fragment, in a MainThreadAltClickListener. The cancel button is attached through
 * DialogButtonHelper.
 */
package app.dialer.groupactions

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.RecentlyDeletedCallLog
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import cursors.CursorUtil
import database.Database
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import handlers.MultiActionHandler
import models.SortableContact
import unnamed.DialogButtonHelper
import unnamed.DialogStrings
import unnamed.MainThreadAltClickListener

/**
 * target, payload and input are cast without checks, so for kind 0 they must be a GroupsFragment,
 * a SortableContact and a builder.
 */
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
                val builder = input as MaterialAlertDialogBuilder
                val msg = fragment.getString(R.string.sure_delete_group, group.title)
                builder.setMessage(msg)
                builder.setPositiveButton(
                    fragment.getString(R.string.delete),
                    MainThreadAltClickListener(MultiActionHandler(1, group, fragment)),
                )
                val cancelStr = fragment.getString(R.string.lbl_cancel)
                var cancelButton = DialogStrings.createDialogButton(cancelStr, "getString(...)")
                DialogButtonHelper.setButtonListener(cancelButton, builder, cancelStr)
                // Returns Unit because the builder is changed in place and not returned.
                return Unit
            }
            // the other kind (the recently deleted calls' permanent-deletion dialog) is RecentlyDeletedActivity.confirmDeletePermanently
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

}
