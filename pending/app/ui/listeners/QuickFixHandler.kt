/*
 * Logs a FIY_ACTION_ event for every fix. For FIX_JOLT_PRO it shows the pro result when purchases
 * were already checked, and otherwise starts a purchase check with true.
 */
package app.ui.listeners

import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import com.zenvovo.phoneapp.ui.activities.ContactSupport

class QuickFixHandler(
    private val activity: ContactSupport
) : (QuickFix) -> Unit {
    override fun invoke(fix: QuickFix) {
        ViewUtils.logEvent(AnalyticsEvent("FIY_ACTION_${fix.fixType}"))
        if (fix.fixType == "FIX_JOLT_PRO") {
            if (activity.purchasesChecked) {
                activity.showProResult()
            } else {
                activity.checkPurchases(true)
            }
        }
    }
}
