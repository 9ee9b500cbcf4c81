/*
 * Tells DiffUtil that TabItems with the same id are one row, and that the row changed unless the
 * whole item is equal.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import tabs.TabItem

class ItemDiffCallback2 : DiffUtil.ItemCallback<TabItem>() {
    override fun areItemsTheSame(oldItem: TabItem, newItem: TabItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TabItem, newItem: TabItem): Boolean {
        return oldItem == newItem
    }
}
