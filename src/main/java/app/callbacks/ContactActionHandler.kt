package app.callbacks

import app.ui.sheets.AssignedOptionBs
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.ui.activities.background.AssignContactsBackground

// A tapped contact of AssignContactsBackground's list: its options (change or remove its background).
class ContactActionHandler(private val activity: AssignContactsBackground, private val kind: Int) : (AssignedContacts) -> Unit {
    override fun invoke(contact: AssignedContacts) {
        val sheet = AssignedOptionBs()
        sheet.listener = AssignContactsBackground.AssignedOptionListener(activity, contact)
        sheet.show(activity.supportFragmentManager, "assigned_option")
    }
}
