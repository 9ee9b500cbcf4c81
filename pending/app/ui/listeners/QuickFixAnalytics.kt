/*
 * Logs an analytics event named "FIY_" followed by the fix type.
 */
package app.ui.listeners

import androidx.datastore.preferences.protobuf.EventLog

class QuickFixAnalytics : (QuickFix) -> Unit {
    override fun invoke(quickFix: QuickFix) {
        EventLog.log("FIY_" + quickFix.fixType)
    }
}
