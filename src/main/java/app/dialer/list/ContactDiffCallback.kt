/*
 * Compares the adapter's current items with a new list for DiffUtil, treating equal objects as the
 * same item and checking their contents by id for each known item type.
 */
package app.dialer.list

import androidx.recyclerview.widget.DiffUtil
import models.RecentCall
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import app.dialer.viewmodel.DialerExtraCell

class ContactDiffCallback(
    private val adapter: ContactSearchAdapter,
    private val newItems: ArrayList<Any>,
) : DiffUtil.Callback() {
    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        // Identity relies on the items' equals, so items that are not equal are treated as a
        // removal plus an insertion rather than a change.
        return adapter.items[oldItemPosition] == newItems[newItemPosition]
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return adapter.items.size
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        // Contacts must match on both id and lookupName(), while recent calls and extra cells
        // match on id only.
        if (adapter.items[oldItemPosition] is Contact && newItems[newItemPosition] is Contact) {
            val a = adapter.items[oldItemPosition] as Contact
            val b = newItems[newItemPosition] as Contact

            return a.id == b.id && a.lookupName() == b.lookupName()
        }
        if (adapter.items[oldItemPosition] is RecentCall && newItems[newItemPosition] is RecentCall) {
            val a = adapter.items[oldItemPosition] as RecentCall
            val b = newItems[newItemPosition] as RecentCall

            return a.id == b.id
        }

        if (adapter.items[oldItemPosition] is DialerExtraCell && newItems[newItemPosition] is DialerExtraCell) {
            val a = adapter.items[oldItemPosition] as DialerExtraCell
            val b = newItems[newItemPosition] as DialerExtraCell

            return a.id == b.id
        }

        // Mixed or unlisted types are always reported as changed, which forces a rebind.
        return false
    }
}
