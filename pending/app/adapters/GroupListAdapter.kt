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
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.DialogResultFunction

class GroupListAdapter(
    context: Context,
    val imageLoader: ContactsHelper,
    val settings: DialogResultFunction,
    val onItemLongClick: GroupItemMenuHandler
) : ListAdapter<SortableContact, GroupListAdapter.GroupViewHolder>(GroupDiffCallback()) {

    class GroupViewHolder(val binding: ItemGroupBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val item = ViewInflater.inflate(parent, R.layout.item_group, parent, false)
        val holder = GroupViewHolder(ItemGroupBinding.bind(item))
        holder.binding.root.setOnClickListener(ContactPickerClickListener(holder, this))
        holder.binding.root.setOnLongClickListener(GroupLongClickListener(holder, this, holder.binding))
        return holder
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val binding = holder.binding
        val contact = getItem(position)
        binding.groupName.text = "${contact.name} (${contact.count})"
        imageLoader.loadImage("", binding.groupTmb, contact.name)
    }

    class GroupDiffCallback : DiffUtil.ItemCallback<SortableContact>() {
        override fun areItemsTheSame(oldItem: SortableContact, newItem: SortableContact): Boolean {
            return oldItem.id == newItem.id || oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: SortableContact, newItem: SortableContact): Boolean {
            return oldItem == newItem
        }
    }
}
