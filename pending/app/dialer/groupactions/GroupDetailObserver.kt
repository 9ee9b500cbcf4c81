/*
 * Handles the option picked in the assigned-option sheet of a group detail screen. Change reopens
 * the assign dialog for the current assignment. Delete asks for confirmation in a dialog whose
 * Remove button runs GroupDialogCallback with kind 0.
 */
package app.dialer.groupactions

import app.ui.sheets.AssignedOptionBs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment
import unnamed.DialogButtonHelper
import unnamed.DialogStrings
import unnamed.MainThreadAltClickListener

class GroupDetailObserver(val fragment: GroupDetailFragment) : AssignedOptionBs.OptionListener {
    override fun onOptionSelected(option: AssignedOptionBs.AssignedOption) {
        when(option){
            is AssignedOptionBs.AssignedOption.Change -> fragment.apply { showAssignDialog( assignedContacts!! ) }
            is AssignedOptionBs.AssignedOption.Delete -> MaterialAlertDialogBuilder(fragment.requireContext(), R.style.MaterialAlertDialog_rounded).apply {
                // Back presses and outside touches won't close this dialog, so only its buttons
                // end it.
                setCancelable(false)
                setMessage(fragment.getString(R.string.remove_group_bg))
                setPositiveButton(fragment.getString(R.string.menu_remove), MainThreadAltClickListener(GroupDialogCallback(fragment, 0)))
                val cancel = fragment.getString(R.string.lbl_cancel)
                DialogButtonHelper.addNegativeButton(DialogStrings.cancelAction(cancel, "getString(...)"), this, cancel)
            }.create().show()
        }
    }
}
