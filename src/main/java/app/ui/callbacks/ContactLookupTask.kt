package app.ui.callbacks

import com.zenvovo.phoneapp.modules.dialer.models.Contact

/** Looks up the contact saved under [number] (run off the main thread) and hands it (null: none) to [callback]. */
class ContactLookupTask(
    private val callback: (Contact?) -> Unit,
    private val contactsHelper: ContactsHelper,
    private val number: String
) : () -> Unit {
    override fun invoke() {
        val contact = try {
            contactsHelper.getContactByNumber(number)
        } catch (e: Exception) {
            null
        }
        callback(contact)
    }
}
