/*
 * Reports a toggle of a contact row's checkbox to the adapter's onContactClick, with the item at
 * that row.
 */
package app.ui.adapter

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView

internal class ListItemCheckedListener(
    val holder: ContactStyleAdapter.ContactViewHolder,
    val adapter: ContactStyleAdapter,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        checked: Boolean,
    ) {
        // Requiring a pressed button filters out changes made in code, such as setting isChecked
        // while a row is bound.
        if (buttonView.isPressed) {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            adapter.onContactClick(adapter.currentList[position])
        }
    }
}
