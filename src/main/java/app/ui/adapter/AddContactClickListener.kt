package app.ui.adapter

import android.view.View

internal class AddContactClickListener(
    val holder: AssignedContactsAdapter.AddContactViewHolder,
    val adapter: AssignedContactsAdapter,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Use adapterPosition to get the current position
        val pos = holder.adapterPosition
        if (pos >= 0) { // RecyclerView.NO_POSITION check
            adapter.onItemClick(adapter.currentList[pos])
        }
    }
}
