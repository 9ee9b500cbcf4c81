package handlers

import biz.obretia.ctunesdialer.fragments.RecentTabFragment
import com.zenvovo.phoneapp.modules.dialer.models.Contact

// Observes the starred contacts. kind 1: the recents tab marks the calls of starred contacts.
class CountChangeDispatcher(private val fragment: Any, private val kind: Int) : (List<Contact>?) -> Unit {
    override fun invoke(favourites: List<Contact>?) {
        when (kind) {
            else -> {
                val recents = fragment as RecentTabFragment
                recents.adapter?.favouriteNumbers =
                    favourites.orEmpty().flatMap { contact -> contact.phoneNumbers.map { it.number } }.toSet()
            }
        }
    }
}
