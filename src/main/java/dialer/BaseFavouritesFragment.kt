package dialer

import android.content.Context
import app.aftercall2.HiltFavouritesFragment
import app.ui.callbacks.ContactsHelper
import com.zenvovo.phoneapp.modules.dialer.fragments.OnFragmentActionListener

// Base of the favourites tab: its Hilt base, the contacts helper the list loads photos with and the host that
// takes the tab's actions.
abstract class BaseFavouritesFragment(layoutId: Int, flag: Boolean) : HiltFavouritesFragment(layoutId, flag) {

    // Set by the fragment component
    lateinit var contactsHelper: ContactsHelper

    // The activity hosting the tab, when it takes the tab's actions (the main screen)
    var onFragmentActionListener: OnFragmentActionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onFragmentActionListener = activity as? OnFragmentActionListener
    }

    override fun onDetach() {
        super.onDetach()
        onFragmentActionListener = null
    }
}
