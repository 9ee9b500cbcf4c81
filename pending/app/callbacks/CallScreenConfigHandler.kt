/*
 * Handles a tapped call-screen config by storing it as the Backgrounds activity's selectedConfig,
 * then opening the recent-options sheet with that activity as its listener.
 */
package app.callbacks

import app.ui.sheets.RecentOptionBs
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig
import com.zenvovo.phoneapp.ui.activities.background.Backgrounds

class CallScreenConfigHandler(
    private val activity: Backgrounds
) : Function1<CallScreenConfig, Unit> {
    override fun invoke(p1: CallScreenConfig) {
        activity.selectedConfig = p1
        val sheet = RecentOptionBs()
        sheet.listener = activity
        sheet.show(activity.supportFragmentManager, "recent_option")
    }
}
