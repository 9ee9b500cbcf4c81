/*
 * Reacts to the option chosen in the AssignedOptionBs sheet for one assigned contact. Change
 * reopens the assignment sheet for that contact as an existing entry, and Delete asks for
 * confirmation before removing the assignment.
 */
package com.zenvovo.phoneapp.ui.activities.background

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.AssignedContacts
import app.callbacks.AssignedContactRemover
import app.ui.sheets.AssignedOptionBs
import unnamed.MainThreadAltClickListener

class ViewAllAssignedContactsDialogListener(
    private val activity: ViewAllAssignedContacts,
    private val assigned: AssignedContacts,
) :
    AssignedOptionBs.OptionListener {
    override fun onOptionSelected(option: AssignedOptionBs.AssignedOption) {
        when (option) {
            is AssignedOptionBs.AssignedOption.Change -> {
                // Passing false marks this as editing an existing assignment rather than inserting
                // a new one.
                activity.showAssignDialog(assigned, false)
            }

            is AssignedOptionBs.AssignedOption.Delete -> {
                MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded).apply {
                    // The dialog cannot be cancelled by tapping outside or pressing back, so only
                    // the two buttons close it.
                    setCancelable(false)
                    setMessage(activity.getString(R.string.are_you_sure_you_want_to_remove_custom_background_from_this_contact_default_will_be_used_after_this))
                    // Removal runs only from the positive button and is keyed by the contact's
                    // db_id.
                    setPositiveButton(
                        activity.getString(R.string.delete),
                        MainThreadAltClickListener(AssignedContactRemover(activity, assigned.db_id))
                    )
                    // A null listener means Cancel only dismisses the dialog.
                    setNegativeButton(activity.getString(R.string.cancel), null)
                    create().show()
                }

            }
        }
    }

}
