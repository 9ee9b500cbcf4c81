/*
 * Refreshes the favourites list each time it is invoked with a new contact list. A style change
 * first rebuilds the layout and adapter, and then the new style name is stored. If the
 * custom-order preference is on, the contacts are re-sorted by a saved JSON list. The result is
 * diffed into the adapter, and the empty view is toggled.
 */
package app.aftercall2

import android.widget.ScrollView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zenvovo.phoneapp.modules.dialer.fragments.FavouritesFragment
import com.zenvovo.phoneapp.utils.jolthelpers.Converters
import app.adapters.RecentsDiffCallback
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import app.ui.binding.NativeAdBinding
import utils.ViewUtils

class FavouritesUpdateHandler(private val fragment: FavouritesFragment) :
    (List<Contact>?) -> Unit {

    override fun invoke(contacts: List<Contact>?) {
        var updated = contacts
        if (!fragment.settings.favouritesStyle().equals(fragment.getFavouritesAdapter()?.styleName)) {
            // Detaching and reattaching the same adapter makes the RecyclerView throw away its
            // current item views and inflate them again in the new style.
            fragment.updateLayout()
            (fragment.binding.content as RecyclerView).adapter = null
            (fragment.binding.content as RecyclerView).adapter = fragment.getFavouritesAdapter()
        }
        fragment.getFavouritesAdapter()?.styleName = fragment.settings.favouritesStyle()
        val prefs = fragment.settings.sharedPreferences
        if (prefs.getBoolean("favorites_custom_order_selected", false)) {
            val sortable = contacts!!
            val orderJson = prefs.getString("favorites_contacts_order", "")
            // When no order has been saved, the preference returns its empty default, and the list
            // is only copied, not sorted.
            if (orderJson!!.isNotEmpty()) {
                val type = Converters().stringType
                @Suppress("UNCHECKED_CAST")
                val orderList: List<String> = Gson().fromJson(orderJson, type) as ArrayList<String>

                // Saved entry -> its position in the custom order
                val orderMap = orderList.withIndex().associate { it.value to it.index }
                // An entry saved twice keeps its last index, so [x, y, x] maps x to 2 and y to 1.
                updated = ArrayList(sortable.sortedWith(FavouritesOrderComparator(orderMap)))
            } else {
                updated = ArrayList(sortable)
            }
        }



        fragment.getFavouritesAdapter()?.let { a ->
            val diffResult = RecentsDiffCallback(a, updated!!).let { DiffUtil.calculateDiff(it) }

            a.contacts = updated
            diffResult.dispatchUpdatesTo(a)
        }
        val emptyView: ScrollView = fragment.binding.header.rootLayout
        // A missing adapter counts as zero contacts, so the empty view is shown.
        ViewUtils.showIf(emptyView, (fragment.getFavouritesAdapter()?.contacts?.size ?: 0) <= 0)
    }
}
