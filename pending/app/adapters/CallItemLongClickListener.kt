/*
 * Handles a long press on a call-log row. Unless the adapter is selecting, it sends the listener a
 * LongClick action carrying the row's RecentCall and the binding's title view; exceptions are
 * swallowed.
 */
package app.adapters

import android.view.View
import app.ui.binding.ContactListItemBinding
import models.RecentCall
import app.adapters.CallLogAdapter.CallAction

class CallItemLongClickListener(
    val adapter: CallLogAdapter,
    val holder: CallLogAdapter.CallItem,
    val binding: ContactListItemBinding
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        try {
            if (!adapter.selecting) {
                adapter.listener.onAction(
                    CallAction.LongClick(
                        adapter.getItem(holder.bindingAdapterPosition) as RecentCall,
                        binding.title
                    )
                )
            }
        } catch (_: Exception) {
        }
        // Reports the long press as consumed in every case, even when no action was sent or an
        // exception was caught.
        return true
    }
}
