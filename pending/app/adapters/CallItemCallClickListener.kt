/*
 * Turns a click on a call-log row into a Call action for that row's RecentCall. The action goes to
 * the adapter's listener only while the adapter's mode is NORMAL.
 */
package app.adapters

import android.view.View
import models.RecentCall
import app.adapters.CallLogAdapter.CallAction
import app.adapters.CallLogAdapter.CallMode

class CallItemCallClickListener(val adapter: CallLogAdapter, val holder: CallLogAdapter.CallItem) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // Any exception from the item lookup, the RecentCall cast or the dispatch is caught and
        // dropped, so the click then does nothing.
        try {
            if (adapter.mode == CallMode.NORMAL) {
                adapter.listener.onAction(
                    CallAction.Call(adapter.getItem(holder.bindingAdapterPosition) as RecentCall)
                )
            }
        } catch (_: Exception) {
        }
    }
}
