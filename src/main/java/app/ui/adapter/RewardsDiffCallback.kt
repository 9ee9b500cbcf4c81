/*
 * Tells DiffUtil that rewards match by id and are unchanged only when equal.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zenvovo.phoneapp.data.model.Rewards

class RewardsDiffCallback : DiffUtil.ItemCallback<Rewards>() {

    override fun areContentsTheSame(oldItem: Rewards, newItem: Rewards): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: Rewards, newItem: Rewards): Boolean = oldItem.id == newItem.id
}
