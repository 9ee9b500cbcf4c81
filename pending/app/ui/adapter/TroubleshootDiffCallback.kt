/*
 * Supplies DiffUtil with a comparison between the adapter's current items and a new list of
 * troubleshoot entries. The old side is read from oldAdapter.items each time it is needed, so that
 * list must stay unchanged until the diff has been calculated.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zenvovo.phoneapp.ui.activities.TroubleshootActivity

class TroubleshootDiffCallback(
    private val oldAdapter: TroubleshootAdapter, // Current adapter reference
    private val newItems: List<TroubleshootActivity.TroubleshootData> // New list to compare
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldAdapter.items.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldAdapter.items[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Identity is the type alone, so two entries that share a type are treated as the same
        // row.
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldAdapter.items[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Uses equals, so any difference it detects rebinds the row in place instead of moving it.
        return oldItem == newItem
    }
}
