/*
 * Passes a click on a subscription row to the adapter's onItemClick callback, with the
 * subscription at the holder's current position.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemClickListener(
    private val holder: SubscriptionAdapter.SubscriptionViewHolder,
    private val adapter: SubscriptionAdapter
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(adapter) {
            val position: Int = holder.bindingAdapterPosition

            // The holder is no longer bound to an item, so the click is ignored.
            if (position == RecyclerView.NO_POSITION) return

            // Errors from the lookup or the callback are printed, not thrown.
            try {
                onItemClick.invoke(getSubscriptionAt(position))
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure<Unit>(e)
            }
        }
    }

}
