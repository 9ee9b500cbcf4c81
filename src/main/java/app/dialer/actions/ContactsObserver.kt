/*
 * Observes a contact list and, on every change, installs a new ContactSearchAdapter on the
 * dialer's contacts list. If the dialer view model's search query is empty, the list is shown as
 * it was received. Otherwise five action cells are appended after the contacts, so they always
 * come after the matches: call, create contact, add to existing, WhatsApp message and message.
 * Each adapter is stored on the fragment and given the list style from settings before it is
 * attached.
 */
package app.dialer.actions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import biz.obretia.callingtunes.modules.dialer.fragments.DialerFragment
import com.zenvovo.phoneapp.R
import app.dialer.viewmodel.DialerExtraCell
import app.dialer.list.ContactSearchAdapter

class ContactsObserver(
    val fragment: DialerFragment,
    val activity: FragmentActivity
) : Observer<Any> {

    override fun onChanged(value: Any) {
        val list = value as List<Any>
        val f = fragment
        val icon = R.drawable.person_add_fill
        // The values are copied into a new ArrayList, so the appended cells never change the
        // observed list.
        val resultsList = ArrayList(list)
        val searchQuery = f.dialerViewModel.searchQuery
        if (searchQuery.isEmpty()) {
            val adapter = ContactSearchAdapter(f.contactsHelper, searchQuery, resultsList, activity, f)
            f.adapter = adapter
            adapter.style = f.settings.getListStyle()
            f.binding.contactsList.adapter = adapter
            return
        }
        val callNow = DialerExtraCell(0)
        // The query is wrapped in single quotes, so typing 555 gives a title built from '555'.
        callNow.title = f.getString(R.string.call_num, "'" + searchQuery + "'")
        callNow.icon = R.drawable.outline_phone_24
        callNow.id = "call_now"
        resultsList.add(callNow as Any)

        val createContact = DialerExtraCell(0)
        createContact.title = f.getString(R.string.create_contact)
        createContact.icon = icon
        createContact.id = "create_contact"
        resultsList.add(createContact as Any)

        val addExisting = DialerExtraCell(0)
        addExisting.title = f.getString(R.string.add_to_existing)
        addExisting.icon = icon
        addExisting.id = "add_to_contact"
        resultsList.add(addExisting as Any)

        val whatsapp = DialerExtraCell(0)
        whatsapp.title = f.getString(R.string.send_whatsapp_message)
        whatsapp.icon = R.drawable.whatsapp_icon
        whatsapp.id = "send_wa_message"
        resultsList.add(whatsapp as Any)

        val chat = DialerExtraCell(0)
        chat.title = f.getString(R.string.send_message)
        chat.icon = R.drawable.chat_fill
        chat.id = "send_message"
        resultsList.add(chat as Any)

        // This path builds the same adapter as the empty-query path, but it receives the list that
        // includes the action cells.
        val adapter2 = ContactSearchAdapter(f.contactsHelper, searchQuery, resultsList, activity, f)
        f.adapter = adapter2
        adapter2.style = f.settings.getListStyle()
        f.binding.contactsList.adapter = adapter2
    }
}
