/*
 * Reacts to each update signal by looking up the current call and passing it to the activity's
 * call info display.
 */
package app.incallui.callbacks

import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import kotlinx.coroutines.flow.FlowCollector

class CallInfoCollector(private val activity: MainCallActivity) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // An incoming call takes priority over the active one, and if neither exists nothing is
        // updated.
        val call: CallItem? = if (InCallPresenter.getInstance().getCallManager().hasIncomingCall()) {
            InCallPresenter.getInstance().getCallManager().getIncomingCallItem()
        } else {
            InCallPresenter.getInstance().getCallManager().getActiveCallItem()
        }
        call?.let { activity.updateCallInfo(it) }
    }

}
