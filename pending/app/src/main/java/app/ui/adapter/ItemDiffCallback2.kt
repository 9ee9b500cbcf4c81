package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import model.TabItem

class ItemDiffCallback2 : DiffUtil.ItemCallback<TabItem>() {
    override fun a(oldItem: TabItem, newItem: TabItem): Boolean {
        return false
    }

    override fun b(oldItem: TabItem, newItem: TabItem): Boolean {
        return false
    }
}
