package app.ui.adapter

import android.widget.CompoundButton
import app.util.CollectionUtils2

class CallButtonStyleCheckedListener(
	private val adapter: CallButtonStyleAdapter,
	private val viewHolder: CallButtonStyleAdapter.CallButtonStyleViewHolder
) : CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
		if (buttonView.isPressed) {
			val position = viewHolder.bindingAdapterPosition
			CollectionUtils2.getOrNull(position, adapter.styles)?.let { adapter.onStyleSelected(it, position) }
		}
	}
}
