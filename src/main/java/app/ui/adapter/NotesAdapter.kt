/*
 * Shows a sectioned list in which String items become header rows and JoltNotes items become note
 * rows. Note rows have a title, the note text, an optional time chip and a selection checkbox.
 * getItemViewType returns 3 for any non-note item, and both the create and bind steps treat that
 * as a header. Note rows get click, checkbox and long-click listeners tied back to this adapter.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.HeaderBinding
import utils.formatTimeToShow
import utils.setVisible
import app.ui.binding.NoteItemBinding
import com.zenvovo.phoneapp.data.model.notes.JoltNotes

internal class NotesAdapter(
    val context: Context,
    val onItemClick: (Any) -> Unit,
    val onItemLongClick: (Int) -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(JoltNotesDiffCallback()) {
    // Selection mode state
    var selectionMode = false
    /**
     * Keys are positions in currentList, not note ids, so after the list changes an entry marks
     * whatever row now sits at that index. A false entry counts as unselected. selectedNotes drops
     * positions that are out of range or hold a header.
     */
    val selectedItems = mutableMapOf<Int, Boolean>()

    // Selection handling functions
    fun getSelectedCount(): Int = selectedItems.count { it.value }

    // The notes whose rows are selected
    fun selectedNotes(): List<JoltNotes> =
        selectedItems.filterValues { it }.keys.mapNotNull { currentList.getOrNull(it) as? JoltNotes }

    /**
     * Flips one position and ignores indices outside the list. For example, toggling 2 twice
     * leaves selectedItems[2] as false, so getSelectedCount falls back by one. notifyItemChanged
     * rebinds the row so its checkbox shows the new state.
     */
    fun toggleSelection(position: Int) {
        if (position in 0 until currentList.size) {
            selectedItems[position] = !(selectedItems[position] ?: false)
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val viewBuilder = parent.context
        // View type 3 is a section header, every other type is a note
        return when (viewType) {
            3 -> {
                val binding = HeaderBinding.inflate(LayoutInflater.from(viewBuilder), parent)
                HeaderViewHolder(binding)
            }

            else -> {
                val binding = NoteItemBinding.inflate(LayoutInflater.from(viewBuilder), parent, false)
                NoteViewHolder(binding).apply {
                    itemView.setOnClickListener(SelectableClickListener(this, this@NotesAdapter))
                    binding.checkbox.setOnCheckedChangeListener(SelectableCheckedListener(this, this@NotesAdapter))
                    itemView.setOnLongClickListener(ItemLongClick(this, this@NotesAdapter))
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is NoteViewHolder -> {
                val item = getItem(position) as JoltNotes
                holder.binding.apply {
                    title.setVisible(item.displayTitle.isNotEmpty())
                    note.setVisible(item.note.isNotEmpty())
                    title.text = item.displayTitle
                    note.text = item.note
                    chip.setVisible(item.shouldShowChip())
                    // Chip icons and time text are set only for notes that show the chip.
                    if (item.shouldShowChip()) {
                        chip.setCloseIconResource(item.chipIcon)
                        chip.setChipIconResource(item.icon)
                        chip.text = formatTimeToShow(context, item.getTimeToShow())
                    }
                    // Set checkbox visibility and state
                    checkbox.setVisible(selectionMode)
                    // selectionMode is read at bind time, so changing it shows or hides checkboxes
                    // only on rows bound afterwards.
                    checkbox.isChecked = selectedItems[position] ?: false
                }
            }

            else -> {
                holder as HeaderViewHolder
                // Any non-note item that reaches here must be a String, or this cast throws.
                val item = getItem(position) as String
                holder.binding.text.text = item
            }
        }
    }

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is JoltNotes) {
            4
        } else {
            3
        }

    internal class NoteViewHolder(
        val binding: NoteItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    internal class HeaderViewHolder(
        val binding: HeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
