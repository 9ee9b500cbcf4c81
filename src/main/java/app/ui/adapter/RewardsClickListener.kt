/*
 * Passes the reward at the holder's current position to the adapter's onItemClick when the claim
 * button is tapped.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class RewardsClickListener(
    private val holder: RewardsAdapter.RewardsViewHolder,
    private val adapter: RewardsAdapter,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            adapter.onItemClick(adapter.getItem(position))
        }
    }
}
