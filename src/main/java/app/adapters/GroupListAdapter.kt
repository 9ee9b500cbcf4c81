/*
 * Shows groups as RecyclerView rows, each labeled with its title and contact count. New lists go
 * through ListAdapter diffing with GroupDiffCallback. Click and long-click listeners are attached
 * once per created holder and look up the item from the holder's position when clicked.
 */
package app.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dialer.groupactions.GroupItemMenuHandler
import app.dialer.list.ViewInflater
import models.SortableContact
import app.ui.binding.ItemGroupBinding
import app.ui.callbacks.ContactsHelper
import com.zenvovo.phoneapp.R

class GroupListAdapter(
    context: Context,
    val imageLoader: ContactsHelper,
    val settings: (Any?) -> Any?,
    val onItemLongClick: GroupItemMenuHandler
) : ListAdapter<SortableContact, GroupListAdapter.GroupViewHolder>(GroupDiffCallback()) {

    class GroupViewHolder(val binding: ItemGroupBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val item = ViewInflater.inflate(parent, R.layout.item_group, parent, false)
        val holder = GroupViewHolder(ItemGroupBinding.bind(item))
        /**
         * Set here rather than in onBindViewHolder, so a recycled holder keeps the same listeners
         * and finds its current item at click time.
         */
        holder.binding.root.setOnClickListener(ContactPickerClickListener(holder, this))
        holder.binding.root.setOnLongClickListener(GroupLongClickListener(holder, this, holder.binding))
        return holder
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val binding = holder.binding
        val contact = getItem(position)
        // For example, a group titled Family with 3 contacts shows as "Family (3)".
        binding.groupName.text = "${contact.title} (${contact.contactsCount})"
        imageLoader.loadAvatar("", binding.groupTmb, contact.title)
    }

    // Shows [items] (null entries left out)
    fun setItems(items: List<SortableContact?>?) = submitList(items.orEmpty().filterNotNull())

    fun updateItems(items: List<SortableContact>) = submitList(items)

    class GroupDiffCallback : DiffUtil.ItemCallback<SortableContact>() {
        override fun areItemsTheSame(oldItem: SortableContact, newItem: SortableContact): Boolean {
            // A matching id or a matching title counts as the same item, so a renamed group that
            // keeps its id is still treated as one row.
            return oldItem.id == newItem.id || oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: SortableContact, newItem: SortableContact): Boolean {
            return oldItem == newItem
        }
    }
}
