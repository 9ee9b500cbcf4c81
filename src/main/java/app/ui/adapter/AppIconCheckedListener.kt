/*
 * Reports a user's tap on an icon's radio button to the adapter's onItemClick with the item at the
 * holder's current position.
 */
package app.ui.adapter

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView

internal class AppIconCheckedListener(
    private val holder: AppIconAdapter.AppIconViewHolder,
    private val adapter: AppIconAdapter,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only a change made by pressing the button counts; changes set in code during binding are
        // skipped.
        if (buttonView.isPressed) {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // Exceptions from the handler are printed and not rethrown out of the listener.
                try {
                    adapter.onItemClick(adapter.getItem(position))
                    Result.success(Unit)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Result.failure<Unit>(e)
                }
            }
        }
    }
}
