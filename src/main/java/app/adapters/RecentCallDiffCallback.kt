/*
 * Diffs RecentCall rows by name for identity and by equals for contents. Two calls with the same
 * name therefore count as the same item.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import models.RecentCall

class RecentCallDiffCallback : DiffUtil.ItemCallback<RecentCall>() {
    
    override fun areContentsTheSame(oldItem: RecentCall, newItem: RecentCall): Boolean {
        return oldItem.equals(newItem)
    }

    override fun areItemsTheSame(oldItem: RecentCall, newItem: RecentCall): Boolean {
        return oldItem.name == newItem.name
    }
}
