/*
 * Shows claimed rewards with a title, a formatted claim date, a download count and a day count. It
 * has no click handling; onBindViewHolder fills each row from the item, using fallbacks when the
 * reward or date is missing.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ClaimedBinding
import utils.formatDateTimeUpper
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.Claimed

internal class ClaimedAdapter: ListAdapter<Claimed, RecyclerView.ViewHolder>(ClaimedDiffCallback()) {

    internal class ClaimedViewHolder(val binding: ClaimedBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ClaimedBinding.inflate(inflater, parent, false)
        return ClaimedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ClaimedViewHolder) {
            val claimed = getItem(position)
            claimed.apply {
                holder.binding.apply {
                    // A claim with no reward shows an empty title.
                    title.text = reward?.title ?: ""
                    // When datetime is null the formatter is not called and null is passed as the
                    // format argument.
                    claimedOn.text = claimedOn.context.getString(R.string.claimed_on, datetime?.let { title.context.formatDateTimeUpper(it) })
                    // claimed is named here because, inside binding.apply, a bare downloadsCount
                    // would mean the TextView rather than the item's count.
                    downloadsCount.text = claimed.downloadsCount.toString()
                    // A missing reward or day count shows "~" in place of the number.
                    days.text = days.context.getString(R.string.claimed_days, reward?.days?.toString() ?: "~")
                }
            }
        }
    }
}
