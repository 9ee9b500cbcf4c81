package alerts

import android.content.Context
import android.telecom.Call
import app.ui.fragment.AnalyticsEvent
import utils.logEvent

/** Records a call that ended: its outcome and talk time (seconds) go to the analytics log. */
object CallSessionTracker {
    fun record(context: Context, call: Call) {
        val connected = call.details?.connectTimeMillis ?: 0L
        if (connected > 0L) {
            val seconds = ((System.currentTimeMillis() - connected) / 1000L).toInt().coerceAtLeast(0)
            logEvent(AnalyticsEvent("CALL_ENDED_CONNECTED", seconds))
        } else {
            logEvent(AnalyticsEvent("CALL_ENDED_MISSED_OR_REJECTED", 1))
        }
    }
}
