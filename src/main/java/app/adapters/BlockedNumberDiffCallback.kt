/*
 * Computes the difference between the adapter's current blockedNumbers list and newList, treating
 * two entries as the same item when their ids match.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import app.calls.ContactModel

/**
 * The old list is read live from the adapter, so the diff must be computed before blockedNumbers
 * is replaced, or it would compare newList with itself.
 */
class BlockedNumberDiffCallback(
    val adapter: BlockedNumbersAdapter,
    val newList: ArrayList<ContactModel>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // When the ids match, equality of the ContactModel values decides whether the row needs
        // rebinding.
        return adapter.blockedNumbers[oldItemPosition] == newList[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.blockedNumbers[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun getNewListSize(): Int = newList.size
    override fun getOldListSize(): Int = adapter.blockedNumbers.size
}
