/*
 * Copies current phone numbers from a freshly loaded contact list into the stored assigned-contact
 * records, then writes the whole assigned list back. Records whose flag is off or whose contact id
 * has no match keep their old number but are still saved.
 */
package app.dialer.viewmodel

import com.zenvovo.phoneapp.modules.dialer.models.Contact
import app.numbers.NumberJoiner
import kotlinx.coroutines.CoroutineScope

class UpdateAllAssignedContactsSuspend(
    private val contacts: ArrayList<Contact>,
    private val viewModel: DialerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.assignedContactsRepo
        // A null result ends the run before anything is written.
        val assigned = repository.getAllAssignedContactsNow() ?: return

        for (assignedContact in assigned) {
            if (!assignedContact.isContactAssigned()) {
                continue
            }

            // Ids are compared as strings, because the assigned record stores its contact id as
            // text.
            val matchedContact = contacts.firstOrNull {
                it.id.toString() == assignedContact.getContact_id()
            }
            if (matchedContact != null && matchedContact.numbers.isNotEmpty()) {
                // All numbers of the contact are merged by NumberJoiner into the single stored
                // number field.
                assignedContact.setContact_number(NumberJoiner.join(matchedContact.numbers.map { it.number }))
            }
        }

        repository.updateAssignedContacts(assigned)
    }
}
