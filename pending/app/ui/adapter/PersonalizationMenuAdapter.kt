/*
 * Lists personalization menu entries, each with an icon and a title, and sends taps through
 * MenuItemClickListener to the onMenuClick callback. Submitted lists are diffed with
 * PersonalizationMenuDiffCallback, which matches rows by id.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MultiCallback
import app.dialer.list.ViewInflater
import app.ui.binding.CacheHolderBinding
import app.util.show
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.PersonalizationMenu

class PersonalizationMenuAdapter(
	val onMenuClick: MultiCallback
) : ListAdapter<PersonalizationMenu, RecyclerView.ViewHolder>(PersonalizationMenuDiffCallback()) {

	class MenuViewHolder(val binding: CacheHolderBinding) : RecyclerView.ViewHolder(binding.root)

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is MenuViewHolder) {
			val item = getItem(position)
			holder.binding.apply {
				appColorScheme.show()
				icon.setImageResource(item.icon)
				title.text = item.title
				// A TextView with marquee ellipsizing scrolls only while it is selected.
				title.isSelected = true
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val binding = CacheHolderBinding.bind(ViewInflater.inflate(parent, R.layout.item_personalization_menu, parent, false))
		val holder = MenuViewHolder(binding)
		// The tap target is the appColorScheme view, not the whole row. The listener looks up the
		// position at tap time, so one listener per holder stays correct after rows move.
		holder.binding.appColorScheme.setOnClickListener(MenuItemClickListener(holder, this))
		return holder
	}
}
