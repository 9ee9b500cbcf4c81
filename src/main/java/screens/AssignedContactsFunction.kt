package screens

import androidx.lifecycle.Observer
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.ui.activities.background.ViewAllAssignedContacts

// The assigned contacts, newest first, after the "add" tile that opens the contact picker.
class AssignedContactsFunction(private val activity: ViewAllAssignedContacts) : (List<AssignedContacts>) -> Unit {
    override fun invoke(list: List<AssignedContacts>) {
        activity.assignedAdapter.submitList(listOf(AssignedContacts(db_id = "ASSIGNED_ADD")) + list)
    }
}
