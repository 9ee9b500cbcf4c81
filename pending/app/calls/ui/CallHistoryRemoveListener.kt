package app.calls.ui

import android.content.DialogInterface
import biz.obretia.callingtunes.modules.dialer.activities.CallHistory
import models.RecentCall

class CallHistoryRemoveListener(
    private val activity: CallHistory,
    private val recentCall: RecentCall,
    private val position: Int
) : (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {
        activity.viewModel.value.removeFromRecent(recentCall)
        activity.adapter?.apply {
            recentCalls.removeAt(position)
            notifyItemRemoved(position)
        }
    }

}
