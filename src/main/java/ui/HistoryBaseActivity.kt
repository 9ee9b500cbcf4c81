package ui

import biz.obretia.callingtunes.modules.dialer.activities.CallHistory
import biz.obretia.callingtunes.modules.dialer.activities.CallHistoryInjector
import ui.base.BaseActivity

// The role of Hilt's generated Hilt_CallHistory: the shared screen base (BaseActivity) whose injection goes
// through the activity component's CallHistoryInjector, so that CallHistory's @Inject fields (and BaseActivity's)
// are filled before onCreate.
abstract class HistoryBaseActivity : BaseActivity() {

    private var historyInjected = false

    override fun inject() {
        if (!historyInjected) {
            historyInjected = true
            (generatedComponent() as CallHistoryInjector).injectCallHistory(this as CallHistory)
        }
    }
}
