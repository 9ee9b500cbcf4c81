package app.calls.ui

import android.util.Log
import app.ui.fragment.AnalyticsEvent
import utils.logEvent

// Records a handled error: logs it and counts it as an analytics event under the given name.
object AnalyticsLogger {

    fun logError(name: String, error: Throwable) {
        Log.e("Jolt", name, error)
        logEvent(AnalyticsEvent(name, 1))
    }
}
