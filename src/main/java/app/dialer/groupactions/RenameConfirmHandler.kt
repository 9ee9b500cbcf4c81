package app.dialer.groupactions

import android.content.DialogInterface
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import viewbinding.InputDialogBinding
import models.SortableContact
import utils.ViewUtils

class RenameConfirmHandler(
    val binding: InputDialogBinding,
    val fragment: GroupsFragment,
    val group: SortableContact,
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        if (binding.input.text?.toString()?.trim().orEmpty().length > 0) {
            val title = binding.input.text?.toString()?.trim().orEmpty()
            // a renamed copy: the list keeps its own item, so that the adapter's diff sees the new title
            ViewUtils.runInBackground(UpdateGroupTitleTask(fragment, group.copy(title = title)))
        }
    }
}
