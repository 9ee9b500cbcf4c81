/*
 * Maps a long press to a Menu action for the row's RecentCall, dispatched to the adapter's
 * listener only in NORMAL mode; exceptions are swallowed.
 */
package app.adapters

import android.view.View
import models.RecentCall
import app.adapters.CallLogAdapter.CallAction
import app.adapters.CallLogAdapter.CallMode

class CallItemMenuLongClickListener(val adapter: CallLogAdapter, val holder: CallLogAdapter.CallItem) :
    View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        try {
            if (adapter.mode == CallMode.NORMAL) {
                adapter.listener.onAction(
                    CallAction.Menu(adapter.getItem(holder.bindingAdapterPosition) as RecentCall)
                )
            }
        } catch (_: Exception) {
        }
        // The event counts as consumed whether or not an action was sent.
        return true
    }
}
