/*
 * Lists contact sources as checkboxes and tracks the chosen ones in selectedIds, a set of source
 * hash codes. The set is seeded once from selectedKeys in init. After that, a tap on a row's
 * container adds or removes that source's hash code and rebinds the row, so the checkbox follows
 * the set.
 */
package app.adapters

import android.app.Activity
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenvovo.phoneapp.R
import models.ContactSource
import app.ui.binding.ContactSourceFilterBinding

class ContactSourceAdapter(
    private val activity: Activity,
    val sources: ArrayList<ContactSource>,
    private val selectedKeys: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds hashCode() values of sources, not keys or positions; a source shows as selected when
     * its hash code is in the set.
     */
    val selectedIds = HashSet<Int>()

    init {
        for (source in sources) {
            if (selectedKeys.contains(source.key)) {
                selectedIds.add(source.hashCode())
            }
            // A source of type smt_private is also selected when the literal key smt_private is in
            // selectedKeys, whatever its own key is.
            if (source.type == "smt_private" && selectedKeys.contains("smt_private")) {
                selectedIds.add(source.hashCode())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(
            R.layout.item_filter_contact_source, parent, false
        )
        val viewHolder = SourceViewHolder(ContactSourceFilterBinding.bind(view).root)
        return viewHolder
    }

    override fun getItemCount(): Int = sources.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) = with((holder as SourceViewHolder).itemView) {
        val source = sources[position]
        val isSelected = selectedIds.contains(source.hashCode())

        with(ContactSourceFilterBinding.bind(this)) {
            sourceCheckBox.isChecked = isSelected
            // Example: label Phone with count 12 shows Phone (12); a count of 0 still shows (0),
            // and any negative count drops the suffix.
            sourceCheckBox.text = source.label + (if (source.count >= 0) " (${source.count})" else "")

            // isSelected is captured at bind time. The tap flips it once, and the rebind from
            // notifyItemChanged installs a new listener holding the updated state for the next
            // tap.
            checkBoxContainer.setOnClickListener {
                if (isSelected) {
                    selectedIds.remove(source.hashCode())
                } else {
                    selectedIds.add(source.hashCode())
                }
                // Uses the holder's current position rather than the position parameter, which can
                // be stale once items move.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }

    inner class SourceViewHolder(root: RelativeLayout): RecyclerView.ViewHolder(root)
}
