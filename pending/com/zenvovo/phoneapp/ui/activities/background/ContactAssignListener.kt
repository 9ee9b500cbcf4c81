/*
 * Handles the option chosen in the sheet for one assigned contact: Change reopens the number
 * picker on the Backgrounds screen, and Delete asks its view model to remove the contact by
 * database id.
 */
package com.zenvovo.phoneapp.ui.activities.background

import androidx.datastore.preferences.protobuf.e_2
import app.ui.sheets.AssignedOptionBs
import com.zenvovo.phoneapp.data.model.AssignedContacts

class ContactAssignListener(private val backgrounds: Backgrounds, private val contacts: AssignedContacts) : AssignedOptionBs.OptionListener {
    override fun onOptionSelected(option: AssignedOptionBs.AssignedOption) {
        when (option) {
            is AssignedOptionBs.AssignedOption.Change -> {
                // False here, where a freshly picked contact passes true, marks this as an
                // existing assignment being edited.
                backgrounds.showNumberPicker(contacts, false)
            }
            is AssignedOptionBs.AssignedOption.Delete -> {
                e_2.c("ASSIGNED_CONTACT_REMOVED")
                backgrounds.backgroundsViewModel.removeAssignedContact(contacts.db_id)
            }
        }
    }

}
