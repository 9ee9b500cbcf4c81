package app.dialer.groupactions

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import databinding.RenameGroupBinding
import dialogs.AlertDialogBuilder
import models.SortableContact
import unnamed.DialogButtonHelper
import unnamed.DialogStrings
import unnamed.MainThreadAltClickListener

class RenameGroupDialog(
    val binding: RenameGroupBinding,
    val fragment: GroupsFragment,
    val group: SortableContact,
) : (AlertDialogBuilder) -> Unit {
    override fun invoke(alertDialog: AlertDialogBuilder) {
        alertDialog.setTitle(fragment.getString(R.string.rename_group))
        alertDialog.setView(binding.root)
        alertDialog.setPositiveButton(
            fragment.getString(R.string.rename),
            MainThreadAltClickListener(RenameConfirmHandler(binding, fragment, group)),
        )
        val cancelStr = fragment.getString(R.string.cancel)
        var cancelButton = DialogStrings.createDialogButton(cancelStr, "getString(...)")
        DialogButtonHelper.setButtonListener(cancelButton, alertDialog, cancelStr)
    }
}
