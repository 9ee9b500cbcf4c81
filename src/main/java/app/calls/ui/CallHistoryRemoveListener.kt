/*
 * Handles a confirmed removal in the call history. It deletes the call through the view model,
 * then removes the stored position from the adapter's list and notifies only that row.
 */
package app.calls.ui

import android.content.DialogInterface
import biz.obretia.callingtunes.modules.dialer.activities.CallHistory
import models.RecentCall

class CallHistoryRemoveListener(
    private val activity: CallHistory,
    private val recentCall: RecentCall,
    private val position: Int
) : (DialogInterface, Int) -> Unit {
    override fun invoke(p1: DialogInterface, p2: Int) {
        activity.viewModel.removeFromRecent(recentCall)
        activity.adapter?.apply {
            recentCalls.removeAt(position)
            notifyItemRemoved(position)
        }
    }

}
