/*
 * Matches personalization menu rows by id for the list differ, and rebinds a matched row only when
 * the old and new entries are not equal.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zenvovo.phoneapp.data.model.PersonalizationMenu

class PersonalizationMenuDiffCallback : DiffUtil.ItemCallback<PersonalizationMenu>() {
	override fun areItemsTheSame(oldItem: PersonalizationMenu, newItem: PersonalizationMenu): Boolean {
		return oldItem.id == newItem.id
	}

	override fun areContentsTheSame(oldItem: PersonalizationMenu, newItem: PersonalizationMenu): Boolean {
		return oldItem == newItem
	}
}
