/*
 * Compares the adapter's current contacts with a new list for DiffUtil: rows match when their ids
 * are equal, and a matched row is unchanged when the two Contact objects are equal.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import com.zenvovo.phoneapp.modules.dialer.models.Contact

class RecentsDiffCallback(val oldList: RecentsAdapter, val newList: List<Contact>) : DiffUtil.Callback() {
    /**
     * Reads contacts from the adapter at call time, so the diff must run before the adapter's list
     * is replaced.
     */
    override fun getOldListSize(): Int = oldList.contacts.size
    override fun getNewListSize(): Int = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList.contacts[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList.contacts[oldItemPosition] == newList[newItemPosition]
    }
}
