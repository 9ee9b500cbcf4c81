/*
 * Routes a row click by adapter state: while selecting it toggles the row's selection by position,
 * otherwise in NORMAL mode it sends a Select action with the row's RecentCall.
 */
package app.adapters

import android.view.View
import models.RecentCall
import app.adapters.CallLogAdapter.CallAction
import app.adapters.CallLogAdapter.CallMode

class CallItemSelectClickListener(
    val adapter: CallLogAdapter,
    val holder: CallLogAdapter.CallHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        try {
            // Selecting is checked first, so a Select action is never sent while selection is
            // active.
            if (adapter.selecting) {
                adapter.toggle(holder.bindingAdapterPosition)
            } else if (adapter.mode == CallMode.NORMAL) {
                adapter.listener.onAction(
                    CallAction.Select(adapter.getItem(holder.bindingAdapterPosition) as RecentCall)
                )
            }
        } catch (_: Exception) {
        }
    }
}
