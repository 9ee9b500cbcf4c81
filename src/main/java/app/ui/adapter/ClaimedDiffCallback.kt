/*
 * Tells DiffUtil that claims match by id and are unchanged only when equal.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zenvovo.phoneapp.data.model.Claimed

class ClaimedDiffCallback : DiffUtil.ItemCallback<Claimed>() {

    override fun areContentsTheSame(oldItem: Claimed, newItem: Claimed): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: Claimed, newItem: Claimed): Boolean = oldItem.id == newItem.id
}
