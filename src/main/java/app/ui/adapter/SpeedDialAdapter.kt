/*
 * Lists speed-dial slots as numbered titles and passes a tapped SpeedDial to the DialogAction
 * through one SpeedDialClickListener per holder. SpeedDialDiffCallback identifies a slot by both
 * its series and its number.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SpeedDialItemBinding
import app.util.DialogAction
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.SpeedDial

internal class SpeedDialAdapter(
    val context: Context,
    val onItemClick: DialogAction,
) : ListAdapter<SpeedDial, RecyclerView.ViewHolder>(SpeedDialAdapter.SpeedDialDiffCallback()) {
    // Creates and returns a ViewHolder.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding =
            SpeedDialItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return SpeedDialViewHolder(binding).apply {
            itemView.setOnClickListener(SpeedDialClickListener(this, this@SpeedDialAdapter))
        }
    }

    // Binds data to the position on the ViewHolder.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder !is SpeedDialViewHolder) return
        val currentNode = getItem(position)
        val context = context
        val binding = holder.binding
        // The title is the series followed by the name, or by the tap-to-add string when
        // hasANumber is false. For example, slot 3 without a number reads "3. " plus that string.
        binding.title.text =
            "${currentNode.series}. ${
                if (currentNode.hasANumber()) {
                    currentNode.name
                } else {
                    context.getString(R.string.tap_to_add)
                }
            }"
    }

    // DiffCallback for efficiently updating the list.
    internal class SpeedDialDiffCallback : DiffUtil.ItemCallback<SpeedDial>() {
        /**
         * Because number is part of the identity, giving a slot a number makes it a different
         * item. The list then removes and inserts that row instead of rebinding it in place.
         */
        override fun areItemsTheSame(
            oldItem: SpeedDial,
            newItem: SpeedDial,
        ): Boolean = oldItem.series == newItem.series && oldItem.number == newItem.number

        /**
         * Any other field change, such as the name, counts as changed contents and rebinds the
         * row.
         */
        override fun areContentsTheSame(
            oldItem: SpeedDial,
            newItem: SpeedDial,
        ): Boolean = oldItem == newItem
    }

    // ViewHolder class holds the views for each item.
    internal class SpeedDialViewHolder(
        val binding: SpeedDialItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
