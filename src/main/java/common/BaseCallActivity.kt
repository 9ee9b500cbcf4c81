package common

import biz.obretia.callingtunes.modules.dialer.activities.ContactCallHistory
import biz.obretia.callingtunes.modules.dialer.activities.ContactCallHistoryInjector
import ui.base.BaseActivity

// The role of Hilt's generated Hilt_ContactCallHistory: the shared screen base whose injection goes through the
// activity component's ContactCallHistoryInjector.
abstract class BaseCallActivity : BaseActivity() {

    private var callInjected = false

    override fun inject() {
        if (!callInjected) {
            callInjected = true
            (generatedComponent() as ContactCallHistoryInjector).injectContactCallHistory(this as ContactCallHistory)
        }
    }
}
