/*
 * Factory that builds an empty ContactSearchAdapter for the search fragment. It has no highlight
 * text and uses the fragment's contacts helper and context.
 */
package app.dialer.actions

import biz.obretia.callingtunes.modules.dialer.fragments.SearchFragment
import app.dialer.list.ContactSearchAdapter

class SearchAdapterFactory(val fragment: SearchFragment) : Function0<ContactSearchAdapter> {

    override fun invoke(): ContactSearchAdapter {
        val f = fragment
        val contactsHelper = f.contactsHelper
        val items = ArrayList<Any>()
        return ContactSearchAdapter(contactsHelper, "", items, f.requireContext(), f)
    }
}
