/*
 * Passes a long-pressed group row's item and its name view to the adapter's long-click handler,
 * skipping rows with no adapter position.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemGroupBinding

class GroupLongClickListener(
    private val holder: GroupListAdapter.GroupViewHolder,
    private val adapter: GroupListAdapter,
    private val binding: ItemGroupBinding
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val pos = holder.bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION) {
            val contact = adapter.currentList[pos]
            adapter.onItemLongClick(contact, binding.groupName)
        }
        // Always reports the long click as consumed, even when no handler ran.
        return true
    }
}
