/*
 * Handles a tap on a CallerInfo row by handing the tapped item to the adapter's
 * MultiActionCallback.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class CallerInfoClickListener(
    val holder: CallerInfoAdapter.CallerInfoViewHolder,
    val adapter: CallerInfoAdapter,
) : View.OnClickListener {
    override fun onClick(view: View) {
        try {
            // The position is read at click time, not at bind time, so it follows moves and reuse
            // of the holder.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return // Position is invalid, do nothing
            val item = adapter.currentList[position]
            adapter.clickListener.invoke(item) // Handle clicks safely
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure<Unit>(e)
        }
    }
}
