/*
 * Forwards a tap on a personalization menu row to the adapter's onMenuClick with that row's
 * current item, and ignores taps on rows that are no longer bound.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MenuItemClickListener(
	private val holder: PersonalizationMenuAdapter.MenuViewHolder,
	private val adapter: PersonalizationMenuAdapter
) : View.OnClickListener {
	override fun onClick(view: View?) {
		holder.bindingAdapterPosition.also {
			if (it != RecyclerView.NO_POSITION) {
				adapter.onMenuClick(adapter.currentList[it])
			}
		}
	}
}
