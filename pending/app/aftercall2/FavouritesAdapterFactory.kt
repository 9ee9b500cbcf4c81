package app.aftercall2

import app.adapters.RecentsAdapter
import app.callbacks.DeferredActionRunnable
import com.zenvovo.phoneapp.modules.dialer.fragments.FavouritesFragment

class FavouritesAdapterFactory(private val fragment: FavouritesFragment) : () -> RecentsAdapter {
    override fun invoke(): RecentsAdapter {
        return RecentsAdapter(
            fragment.binding.content,
            fragment.settings,
            fragment.contactsHelper,
            fragment.requireContext(),
            fragment
        ).apply {
            displayStyle = ContactActionsHost(fragment)
            scope = DeferredActionRunnable(fragment, 1)
        }
    }
}
