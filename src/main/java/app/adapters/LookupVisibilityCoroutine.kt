/*
 * Reports whether any row now attached to the RecyclerView shows a RecentCall whose number and
 * country ISO match the key; returns false when no list is attached.
 */
package app.adapters

import models.RecentCall
import app.dialer.viewmodel.RecentCallerLookupKey

suspend fun CallLogAdapter.lookupVisibility(key: RecentCallerLookupKey): Boolean {
    val list = recyclerView ?: return false
    return (0 until list.childCount).any { index ->
        val position = list.getChildAdapterPosition(list.getChildAt(index))
        val call = currentList.getOrNull(position) as? RecentCall
        call != null && call.number == key.number && call.countryIso == key.countryIso
    }
}
