/*
 * Handles a tap on a note row in two ways: in selection mode it toggles that row's selection,
 * otherwise it passes the note to onItemClick.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SelectableClickListener(
    private val holder: NotesAdapter.NoteViewHolder,
    private val adapter: NotesAdapter,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        if (adapter.selectionMode) {
            adapter.toggleSelection(position)
        } else {
            try {
                // The item is read from currentList at the holder's current position; exceptions
                // from the handler are printed and not rethrown.
                adapter.onItemClick(adapter.currentList[position])
                Result.success(Unit)
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure<Unit>(e)
            }
        }
    }
}
