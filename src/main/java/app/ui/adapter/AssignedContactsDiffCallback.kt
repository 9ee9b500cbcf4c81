package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zenvovo.phoneapp.data.model.AssignedContacts

/**
 * Never matches an old item to a new one, so each list update removes and reinserts every
 * assigned-contacts row rather than rebinding rows in place.
 */
class AssignedContactsDiffCallback : DiffUtil.ItemCallback<AssignedContacts>() {
    override fun areItemsTheSame(oldItem: AssignedContacts, newItem: AssignedContacts): Boolean {
        return false
    }
    override fun areContentsTheSame(oldItem: AssignedContacts, newItem: AssignedContacts): Boolean {
        return false
    }
}
