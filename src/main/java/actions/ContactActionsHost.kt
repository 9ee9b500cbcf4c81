package actions

import app.ui.base.InjectedFragment
import app.ui.callbacks.ContactsHelper
import biz.obretia.callingtunes.modules.dialer.fragments.SearchFragment

// The search screen's injector (Hilt's SearchFragment_GeneratedInjector); the fragment component implements it.
interface SearchFragmentInjector {
    fun injectSearchFragment(fragment: SearchFragment)
}

// The Hilt base of the search screen: its fragment component fills the screen's fields (contacts helper,
// settings). showsMenu: whether the screen keeps the host's options menu.
abstract class ContactActionsHost(contentLayoutId: Int, val showsMenu: Boolean) : InjectedFragment(contentLayoutId) {
    lateinit var contactsHelper: ContactsHelper

    override fun injectMembers(component: Any) {
        (component as SearchFragmentInjector).injectSearchFragment(this as SearchFragment)
    }
}
