package app.ui.callbacks

import models.ContactSource

// Loads the contact sources (the accounts contacts are stored under) and hands them to [callback]; run in the
// background.
class ContactsLoadTask(
    private val callback: (ArrayList<ContactSource>) -> Unit,
    private val contactsHelper: ContactsHelper
) : () -> Unit {
    override fun invoke() {
        callback(contactsHelper.getContactSources())
    }
}
