package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import tabs.SettingItem

/**
 * A [DiffUtil.ItemCallback] for [SettingItem] lists: items match by id, contents by equality.
 */
@Suppress("UNUSED")
internal class ItemDiffCallback : DiffUtil.ItemCallback<SettingItem>() {
    override fun areItemsTheSame(
        oldItem: SettingItem,
        newItem: SettingItem,
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: SettingItem,
        newItem: SettingItem,
    ): Boolean = oldItem == newItem
}
