/*
 * Pushes a new contact list to the fragment's adapter and shows the empty view only while the list
 * is empty. For example, the view hides again as soon as one contact arrives.
 */
package app.fragments.actions

import com.zenvovo.phoneapp.modules.dialer.models.Contact
import utils.ViewUtils
import biz.obretia.ctunesdialer.fragments.ContactsFragment

public class ContactsListUpdateAction(
    private val fragment: ContactsFragment
) : Function1<List<Contact>, Unit> {
    override fun invoke(contacts: List<Contact>) {
        ViewUtils.beVisibleIf(fragment.binding.emptyView.root, contacts.isEmpty())
        fragment.contactsAdapter.updateContacts(contacts)
        return Unit
    }
}
