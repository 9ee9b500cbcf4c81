/*
 * Shows available rewards with title, description and required downloads, plus a claim button. The
 * button's listener is attached once per holder in onCreateViewHolder and passes the item at the
 * current position to onItemClick. getItem is public so RewardsClickListener can read that item.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.referral.coroutines.RewardClickHandler
import app.ui.binding.RewardsBinding
import com.zenvovo.phoneapp.data.model.Rewards

internal class RewardsAdapter(
    val onItemClick: RewardClickHandler,
) : ListAdapter<Rewards, RecyclerView.ViewHolder>(RewardsDiffCallback()) {

    internal class RewardsViewHolder(val binding: RewardsBinding) : RecyclerView.ViewHolder(binding.root)

    // Public so the click listener can read the clicked item.
    public override fun getItem(position: Int): Rewards = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RewardsBinding.inflate(inflater, parent, false)
        return RewardsViewHolder(binding).apply {
            // Only the claim button is clickable; tapping elsewhere on the row triggers nothing.
            binding.claimNow.setOnClickListener(RewardsClickListener(this, this@RewardsAdapter))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RewardsViewHolder) {
            val rewards = getItem(position)
            rewards.apply {
                holder.binding.apply {
                    title.text = rewards.title
                    desc.text = rewards.description
                    // The count is shown as its plain number, e.g. 5 becomes "5".
                    downloadsRequired.text = rewards.downloadsRequired.toString()
                }
            }
        }
    }
}
