/*
 * Reports a radio-button change as a style selection only when the user pressed the button, so
 * checks set during binding are ignored.
 */
package app.ui.adapter

import android.widget.CompoundButton

class CallButtonStyleCheckedListener(
	private val adapter: CallButtonStyleAdapter,
	private val viewHolder: CallButtonStyleAdapter.CallButtonStyleViewHolder
) : CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
		if (buttonView.isPressed) {
			val position = viewHolder.bindingAdapterPosition
			// getOrNull turns NO_POSITION (-1) or a stale index into null, so nothing is reported.
			adapter.styles.getOrNull(position)?.let { adapter.onStyleSelected(it, position) }
		}
	}
}
