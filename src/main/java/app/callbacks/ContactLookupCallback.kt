package app.callbacks

import app.ui.sheets.AssignPickerFragment
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.models.Contact

// The group's members, loaded for the assign sheet: it names the group and its members.
class ContactLookupCallback(private val picker: AssignPickerFragment, private val kind: Int) : (List<Contact>) -> Unit {
    override fun invoke(members: List<Contact>) {
        picker.activity?.runOnUiThread {
            if (!picker.isAdded) return@runOnUiThread
            picker.contactName = picker.assignedContact.contact_name
            picker.ui.contactName.text = picker.contactName
            picker.ui.contactDesc.text = picker.getString(R.string.assign_hint, members.joinToString { it.getDisplayName() })
        }
    }
}
