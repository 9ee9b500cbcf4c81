/*
 * Sets up a rename dialog on the given builder. It uses the binding's root view as content, puts
 * RenameConfirmHandler behind the rename button through MainThreadAltClickListener, and attaches a
 * cancel button through DialogButtonHelper.
 */
package app.dialer.groupactions

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import databinding.RenameGroupBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import models.SortableContact
import unnamed.DialogButtonHelper
import unnamed.DialogStrings
import unnamed.MainThreadAltClickListener

class RenameGroupDialog(
    val binding: RenameGroupBinding,
    val fragment: GroupsFragment,
    val group: SortableContact,
) : (MaterialAlertDialogBuilder) -> Unit {
    override fun invoke(alertDialog: MaterialAlertDialogBuilder) {
        alertDialog.setTitle(fragment.getString(R.string.rename_group))
        // The binding shown here is the same one passed to RenameConfirmHandler below.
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
