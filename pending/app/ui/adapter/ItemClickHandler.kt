/*
 * Handles a tap on a row by handing the item at the holder's current adapter position to the
 * adapter's quickFixHandler.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemClickHandler(val holder: ShowProgressCoroutine.ViewHolder,private val adapter: ShowProgressCoroutine):
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
            // An exception from the handler is printed and swallowed, so one failing row does not
            // crash the click.
            try {
                adapter.quickFixHandler(adapter.getItem(it))
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure<Unit>(e)
            }
        }
    }

}
