/*
 * Diffs a mix of JoltNotes and header values. Notes match by id and other values by equality.
 * Non-note values never count as unchanged contents, so matched headers are rebound on every diff.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zenvovo.phoneapp.data.model.notes.JoltNotes

internal class JoltNotesDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean {
        if (oldItem is JoltNotes && newItem is JoltNotes) return oldItem.id == newItem.id

        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean {
        if (oldItem is JoltNotes && newItem is JoltNotes) return oldItem == newItem
        return false
    }
}
