/*
 * Handles a tap on a speed-dial row by looking up its SpeedDial in currentList at click time and
 * passing it to the adapter's onItemClick.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SpeedDialClickListener(
    val holder: SpeedDialAdapter.SpeedDialViewHolder,
    val adapter: SpeedDialAdapter,
) : View.OnClickListener {
    override fun onClick(view: View) {
        try {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            adapter.onItemClick(adapter.currentList[position]) // Handle clicks safely
        } catch (e: Exception) {
            // An exception from the lookup or from the action is printed, and the tap ends there.
            e.printStackTrace()
            Result.failure<Unit>(e)
        }
    }
}
