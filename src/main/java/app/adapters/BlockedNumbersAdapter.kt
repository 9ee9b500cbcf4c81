/*
 * Shows blocked numbers in a RecyclerView list that a text filter can narrow, and reports unblock
 * taps to a listener. allNumbers holds the full copy taken at construction, while blockedNumbers
 * is the visible, possibly filtered list that holders index into. unblockNumber removes a number
 * from the phone's blocked list and from both lists.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.calls.ContactModel
import app.dialer.list.ViewInflater
import calls.ContactCallHelper
import com.zenvovo.phoneapp.R
import utils.ViewUtils
import java.util.Locale

class BlockedNumbersAdapter(
    var blockedNumbers: ArrayList<ContactModel>,
    val context: Context,
    val listener: BlockedNumberActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Filtering always reads this full list and only unblockNumber shrinks it, so numbers hidden
     * by a filter are not lost.
     */
    private val allNumbers: MutableList<ContactModel> = blockedNumbers.toMutableList()
    val originalNumbers: List<ContactModel> get() = allNumbers

    sealed class BlockedNumberEvent {
        class UnblockRequested(val number: ContactModel, val adapterPosition: Int) : BlockedNumberEvent() {
            /**
             * Falls back to the raw number when the contact has no name.
             */
            val name: String get() = number.contactName ?: number.number
            val phoneNumberString: String get() = number.number
        }
    }

    interface BlockedNumberActionListener {
        fun onUnblock(event: BlockedNumberEvent.UnblockRequested)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filtered = ArrayList<ContactModel>()
                val query = constraint.toString()
                
                // An empty query restores the whole list; otherwise the match is a
                // case-insensitive substring test on the number only, so "55" keeps "+1 555 0100".
                if (query.isEmpty()) {
                    filtered.clear()
                    filtered.addAll(originalNumbers)
                } else {
                    for (contact in originalNumbers) {
                        if (contact.number.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT), false)) {
                            filtered.add(contact)
                        }
                    }
                }
                
                return FilterResults().apply { values = filtered }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                val filtered = results?.values as ArrayList<ContactModel>
                // The diff is calculated before blockedNumbers is replaced, while the adapter
                // still holds the old list, so the dispatched updates lead from the old contents
                // to the new.
                val diff = DiffUtil.calculateDiff(BlockedNumberDiffCallback(this@BlockedNumbersAdapter, filtered))
                blockedNumbers = filtered
                diff.dispatchUpdatesTo(this@BlockedNumbersAdapter)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.item_blocked_number, parent, false)
        val holder = BlockedNumberViewHolder(view!!)
        
        // Both the panel and the button raise the same event; getOrNull skips taps whose holder
        // position is invalid, such as NO_POSITION (-1) while a row is being removed.
        holder.blockPanel.setOnClickListener {
            blockedNumbers.getOrNull(holder.adapterPosition)?.let {
                listener.onUnblock(BlockedNumberEvent.UnblockRequested(it, holder.adapterPosition))
            }
        }
        holder.unblockButton.setOnClickListener {
            blockedNumbers.getOrNull(holder.adapterPosition)?.let {
                listener.onUnblock(BlockedNumberEvent.UnblockRequested(it, holder.adapterPosition))
            }
        }
        
        return holder
    }

    override fun getItemCount(): Int {
        return blockedNumbers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the number is shown, even when the contact has a name.
        val contact = blockedNumbers[position]
        (holder as BlockedNumberViewHolder).nameView.text = contact.number
    }

    // Removes the number from the phone's blocked list and from this list
    fun unblockNumber(message: String, number: String, position: Int) {
        ViewUtils.log(message)
        ContactCallHelper.unblockNumber(context, number)
        // Every entry with this number leaves the full list, duplicates included.
        allNumbers.removeAll { it.number == number }
        // The given position is trusted only if it still holds this number; if position 2 now
        // shows another number, the first row with this number is used instead.
        val index = if (blockedNumbers.getOrNull(position)?.number == number) position
        else blockedNumbers.indexOfFirst { it.number == number }
        // A number hidden by the current filter is removed from the full list only, leaving no row
        // to remove.
        if (index < 0) return
        blockedNumbers.removeAt(index)
        notifyItemRemoved(index)
    }

    class BlockedNumberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.name)
        val unblockButton: ImageView = itemView.findViewById(R.id.unblock)
        val blockPanel: LinearLayout = itemView.findViewById(R.id.block_p)
    }
}
