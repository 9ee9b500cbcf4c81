package app.incallui.callbacks

import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import kotlinx.coroutines.flow.FlowCollector

class CallInfoCollector(private val activity: MainCallActivity) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val call: CallItem? = if (CallManager.hasIncomingCall()) {
            CallManager.getIncomingCall()
        } else {
            CallManager.getActiveCall()
        }
        call?.let { activity.updateCallInfo(it) }
    }

}
