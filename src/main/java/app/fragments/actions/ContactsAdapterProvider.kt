/*
 * Creates a new ContactsAdapter on each call from the fragment's contacts helper and context, with
 * false and a callback bound to the fragment. requireContext throws if the fragment is detached.
 */
package app.fragments.actions

import app.adapters.ContactsAdapter
import biz.obretia.ctunesdialer.fragments.ContactsFragment

public class ContactsAdapterProvider(
    private val fragment: ContactsFragment
) : Function0<ContactsAdapter> {
    override fun invoke(): ContactsAdapter {
        return ContactsAdapter(fragment.contactsHelper, fragment.requireContext(), false, ContactsFragment.ContactsCallback(fragment))
    }
}
