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
import app.dialer.list.ItemClickListener
import app.dialer.list.ViewInflater
import app.settings.CustomizationClickListener
import com.zenvovo.phoneapp.R
import fv.w_2
import ju.t_2
import models.BlockedNumber
import java.util.Locale

class BlockedNumbersAdapter(
    var blockedNumbers: ArrayList<BlockedNumber>,
    context: Context,
    val listener: BlockedNumberActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    val originalNumbers: List<BlockedNumber> = t_2.T(blockedNumbers)

    sealed class BlockedNumberEvent {
        class UnblockRequested(val number: BlockedNumber) : BlockedNumberEvent()
    }

    interface BlockedNumberActionListener {
        fun onUnblock(event: BlockedNumberEvent.UnblockRequested)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filtered = ArrayList<BlockedNumber>()
                val query = constraint.toString()
                
                if (query.isEmpty()) {
                    filtered.clear()
                    filtered.addAll(originalNumbers)
                } else {
                    for (contact in originalNumbers) {
                        if (w_2.m(contact.number.lowercase(Locale.ROOT), query.lowercase(Locale.ROOT), false)) {
                            filtered.add(contact)
                        }
                    }
                }
                
                return FilterResults().apply { values = filtered }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                val filtered = results?.values as ArrayList<BlockedNumber>
                val diff = DiffUtil.calculateDiff(BlockedNumberDiffCallback(this@BlockedNumbersAdapter, filtered))
                blockedNumbers = filtered
                diff.dispatchUpdatesTo(this@BlockedNumbersAdapter)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.item_blocked_number, parent, false)
        val holder = BlockedNumberViewHolder(view!!)
        
        holder.blockPanel.setOnClickListener(ItemClickListener(this, holder, 1))
        holder.unblockButton.setOnClickListener(CustomizationClickListener(1, this, holder))
        
        return holder
    }

    override fun getItemCount(): Int {
        return blockedNumbers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contact = blockedNumbers[position]
        (holder as BlockedNumberViewHolder).nameView.text = contact.number
    }

    class BlockedNumberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.name)
        val unblockButton: ImageView = itemView.findViewById(R.id.unblock)
        val blockPanel: LinearLayout = itemView.findViewById(R.id.block_p)
    }
}
