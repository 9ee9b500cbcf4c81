/*
 * Lists app icons, each with an image and a radio button showing its selected flag. Click and
 * check listeners are attached once per holder and look up the item by its current position when
 * the event fires. getItem is public so those listeners can read the item, which they pass to
 * onItemClick.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AppIconBinding
import app.ui.listeners.SelectionHandler
import com.bumptech.glide.Glide
import com.zenvovo.phoneapp.data.model.AppIcon

internal class AppIconAdapter(
    val context: Context,
    val onItemClick: SelectionHandler,
) : ListAdapter<AppIcon, RecyclerView.ViewHolder>(AppIconDiffCallback()) {

    internal class AppIconViewHolder(val binding: AppIconBinding) : RecyclerView.ViewHolder(binding.root)

    // Public so the click and check listeners can read the selected item.
    public override fun getItem(position: Int): AppIcon = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AppIconBinding.inflate(inflater, parent, false)
        return AppIconViewHolder(binding).apply {
            // Listeners are made once per holder, not per bind, and they read
            // bindingAdapterPosition at event time, so they follow whichever item the holder is
            // showing.
            itemView.setOnClickListener(AppIconClickListener(this, this@AppIconAdapter))
            binding.radioButton.setOnCheckedChangeListener(AppIconCheckedListener(this, this@AppIconAdapter))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AppIconViewHolder) {
            val icon = getItem(position)
            icon.apply {
                holder.binding.apply {
                    Glide.with(context).load(icon.icon).centerCrop().into(iconImage)
                    // AppIconCheckedListener acts only while the button is pressed, so setting the
                    // state here during bind does not report a selection.
                    radioButton.isChecked = selected
                }
            }
        }
    }
}
