/*
 * Forwards a tap on a contact row to the adapter's onContactClick, using the item at the holder's
 * current position. Any exception is printed and the tap is dropped.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ListItemClickListener(
    val holder: ContactStyleAdapter.ContactViewHolder,
    val adapter: ContactStyleAdapter,
) : View.OnClickListener {
    override fun onClick(view: View) {
        try {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            adapter.onContactClick(adapter.currentList[position])
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure<Unit>(e)
        }
    }
}
