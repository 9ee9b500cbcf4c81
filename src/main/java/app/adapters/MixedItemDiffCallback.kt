/*
 * Diffs a list of mixed items in which only Contact pairs can match, by id for identity and by
 * equals for contents.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import com.zenvovo.phoneapp.modules.dialer.models.Contact

class MixedItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem is Contact && newItem is Contact) && oldItem.equals(newItem)
    }

    /**
     * Any pair involving a non-Contact is never the same item, so such entries are always treated
     * as removed and re-inserted.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem is Contact && newItem is Contact) && oldItem.id == newItem.id
    }
}
