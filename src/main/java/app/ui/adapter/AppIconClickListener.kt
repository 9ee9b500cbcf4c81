/*
 * Reports a tap on an icon row to the adapter's onItemClick with the item at the holder's current
 * position.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class AppIconClickListener(
    private val holder: AppIconAdapter.AppIconViewHolder,
    private val adapter: AppIconAdapter,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the holder is not bound to an item right now, so there is nothing to
        // report.
        if (position == RecyclerView.NO_POSITION) return
        try {
            adapter.onItemClick(adapter.getItem(position))
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure<Unit>(e)
        }
    }
}
