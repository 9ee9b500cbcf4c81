/*
 * Turns a tab checkbox change into an onTabAction call with the tab at the holder's current
 * position and the new checked state.
 */
package app.ui.adapter

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView

class TabCheckedListener(
	private val holder: TabAdapter.TabViewHolder,
	private val adapter: TabAdapter
) : CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
		holder.bindingAdapterPosition.also {
			if (it != RecyclerView.NO_POSITION) {
				val tab = adapter.currentList[it]
				// Only user-initiated toggles of enabled tabs are reported
				if (tab.editable && compoundButton.isPressed) {
					adapter.onTabAction(tab, isChecked)
				}
			}
		}
	}
}
