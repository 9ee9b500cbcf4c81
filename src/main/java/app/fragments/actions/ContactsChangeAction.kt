package app.fragments.actions

import app.filter.ContactFilterController
import com.zenvovo.phoneapp.modules.dialer.models.Contact

// Lambda group; kind 1: the contact-source filter received all contacts (then the sources can be counted).
class ContactsChangeAction(
    private val target: Any,
    private val kind: Int
) : (ArrayList<Contact>) -> Unit {
    override fun invoke(contacts: ArrayList<Contact>) {
        val controller = target as ContactFilterController
        controller.allContacts.clear()
        controller.allContacts.addAll(contacts)
        controller.countNumbers = true
        controller.updateCounts()
    }
}
