package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ContactsHelper
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.ManagedCalls
import com.zenvovo.phoneapp.modules.welvitro.model.ManagedCall
import profile2.ProfileScheduler
import utils.formatDateTimeUpper

// The calls a profile handled (ManagedCalls): caller, what was done and when. A tap calls back (or, while some are
// selected, selects); a long press selects.
class ManagedCallsAdapter(
    var items: ArrayList<ManagedCall>,
    private val context: Context,
    private val contactsHelper: ContactsHelper,
    private val activity: ManagedCalls
) : RecyclerView.Adapter<ManagedCallsAdapter.Holder>() {

    sealed class Action {
        class Dial(val call: ManagedCall) : Action()
        class Select(val position: Int) : Action()
        class Toggle(val position: Int) : Action()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val photo: ImageView = view.findViewById(R.id.call_photo)
        val name: TextView = view.findViewById(R.id.call_name)
        val detail: TextView = view.findViewById(R.id.call_detail)
    }

    fun selectedCount() = items.count { it.isSelected }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_managed_call, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val call = items[position]
        val name = contactsHelper.findContactByNumber(call.number)?.name ?: call.name
        contactsHelper.loadAvatar("", holder.photo, name)
        holder.name.text = name
        val action = context.getString(if (call.action == "action_reject") R.string.auto_reject_calls else R.string.manage_ringing)
        holder.detail.text = action + " · " + context.formatDateTimeUpper(call.time)
        holder.itemView.isActivated = call.isSelected
        holder.itemView.setOnClickListener {
            activity.handleAction(if (selectedCount() > 0) Action.Toggle(holder.bindingAdapterPosition) else Action.Dial(call))
        }
        holder.itemView.setOnLongClickListener {
            activity.handleAction(Action.Select(holder.bindingAdapterPosition))
            true
        }
    }
}

// The change between the adapter's calls and [newItems] (by id, then contents and selection)
class ManagedCallsDiffCallback(private val adapter: ManagedCallsAdapter, private val newItems: List<ManagedCall>) :
    DiffUtil.Callback() {
    override fun getOldListSize() = adapter.items.size
    override fun getNewListSize() = newItems.size
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = adapter.items[oldPosition].id == newItems[newPosition].id
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
        adapter.items[oldPosition] == newItems[newPosition] && adapter.items[oldPosition].isSelected == newItems[newPosition].isSelected
}
