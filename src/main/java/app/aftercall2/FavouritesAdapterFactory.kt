/*
 * Builds a RecentsAdapter for the favourites screen from the fragment's binding content, settings,
 * contacts helper, context and the fragment itself. It then sets the adapter's displayStyle to a
 * ContactActionsHost for that fragment.
 */
package app.aftercall2

import app.adapters.RecentsAdapter
import com.zenvovo.phoneapp.modules.dialer.fragments.FavouritesFragment

class FavouritesAdapterFactory(private val fragment: FavouritesFragment) : () -> RecentsAdapter {
    override fun invoke(): RecentsAdapter {
        // requireContext throws unless the fragment is attached, so invoke this only while it is.
        return RecentsAdapter(
            fragment.binding.content,
            fragment.settings,
            fragment.contactsHelper,
            fragment.requireContext(),
            fragment
        ).apply {
            displayStyle = ContactActionsHost(fragment)
            // dismisses the contact's popup menu (the favourites branch of DeferredActionRunnable)
            scope = { fragment.popupHolder?.dismiss() }
        }
    }
}
