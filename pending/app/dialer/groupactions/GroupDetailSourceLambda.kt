/*
 * Creates a ContactsAdapter for a GroupDetailFragment each time it is invoked, from its contacts
 * helper and context and an EventListener on the same fragment; requireContext throws if the
 * fragment is not attached.
 */
package app.dialer.groupactions

import app.adapters.ContactsAdapter
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.EventListener
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment

class GroupDetailSourceLambda(private val fragment: GroupDetailFragment) : Function0<ContactsAdapter> {
  override fun invoke(): ContactsAdapter {
    return ContactsAdapter(
      fragment.getContactsHelper(),
      fragment.requireContext(),
      true,
      EventListener(fragment)
    )
  }
}
