/*
 * Forwards a tap on a recent-call row to the adapter's listener as a PrimaryClick action, but only
 * while the adapter is in NORMAL mode; any exception is swallowed.
 */
package app.adapters

import android.view.View
import models.RecentCall

class RecentCallClickListener(
    val adapter: CallLogAdapter,
    val holder: CallLogAdapter.CallHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            if (!(adapter.mode == CallLogAdapter.CallMode.NORMAL)) return
            
            val item = (adapter.listener)
            item.onAction(CallLogAdapter.CallAction.PrimaryClick(adapter.getItem(holder.e()) as RecentCall))
        } catch (e: Exception) {
        }
    }
}
