package app.ui.callbacks

import com.zenvovo.phoneapp.modules.dialer.models.Contact

// Loads the contacts of the group [groupId] (run off the main thread) and hands them to [callback].
class GroupContactsLoader(
    private val contactsHelper: ContactsHelper,
    private val groupId: Long,
    private val callback: (List<Contact>) -> Unit
) : () -> Unit {
    override fun invoke() {
        contactsHelper.getContacts { all -> callback(all.filter { c -> c.groups.any { it.id == groupId } }) }
    }
}
