package app.aftercall2

import com.zenvovo.phoneapp.modules.dialer.models.Contact

// Orders favourites by their position in the saved custom order (contact ids); those not in it come last.
class FavouritesOrderComparator(private val orderMap: Map<String, Int>) : Comparator<Contact> {
    override fun compare(a: Contact, b: Contact): Int =
        (orderMap[a.contactId.toString()] ?: Int.MAX_VALUE).compareTo(orderMap[b.contactId.toString()] ?: Int.MAX_VALUE)
}
