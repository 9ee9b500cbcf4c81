/*
 * Turns a tap on a call row into a Dial action for that row's RecentCall, only in NORMAL mode.
 */
package app.adapters

import android.view.View
import models.RecentCall

class PrimaryClickListener(
    private val adapter: CallLogAdapter,
    private val holder: CallLogAdapter.CallHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any exception thrown while finding the row's call or sending the action is swallowed, so
        // the tap then does nothing.
        try {
            if (adapter.mode == CallLogAdapter.Mode.NORMAL) {
                adapter.listener.onAction(
                    CallLogAdapter.CallAction.Dial(adapter.currentList[holder.bindingAdapterPosition] as RecentCall)
                )
            }
        } catch (e: Exception) {
        }
    }
}
