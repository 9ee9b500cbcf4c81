/*
 * Turns a user-pressed check on a row into an adapter selection of that row.
 */
package app.layout

import android.widget.CompoundButton

internal class LayoutCheckListener(
    private val adapter: LayoutAdapter,
    private val holder: LayoutAdapter.LayoutViewHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (buttonView.isPressed) {
            // Looked up at click time, so it can be NO_POSITION if the row is no longer bound.
            val index = holder.bindingAdapterPosition
            adapter.selectLayoutAt(index)
        }
    }

}
