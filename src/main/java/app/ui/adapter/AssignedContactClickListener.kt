/*
 * Passes the tapped AssignedContacts item to the adapter's onItemClick. The >= 0 check skips taps
 * while the row has no position, because NO_POSITION is -1.
 */
package app.ui.adapter

import android.view.View

internal class AssignedContactClickListener(
    val holder: AssignedContactsAdapter.AssignedContactViewHolder,
    val adapter: AssignedContactsAdapter,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (holder.adapterPosition >= 0) {
            adapter.onItemClick(adapter.currentList[holder.adapterPosition]) // Handle the item click.
        }
    }
}
