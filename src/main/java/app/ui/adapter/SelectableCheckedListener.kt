/*
 * Toggles a note's selection when its checkbox is pressed by the user, but only while the adapter
 * is in selection mode.
 */
package app.ui.adapter

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView

internal class SelectableCheckedListener(
    private val holder: NotesAdapter.NoteViewHolder,
    private val adapter: NotesAdapter,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Skips state changes set in code during binding, so rebinding does not toggle anything.
        if (buttonView.isPressed) {
            val position = holder.bindingAdapterPosition
            if (adapter.selectionMode && position != RecyclerView.NO_POSITION) {
                adapter.toggleSelection(position)
            }
        }
    }
}
