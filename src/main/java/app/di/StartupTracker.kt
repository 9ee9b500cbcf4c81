package app.di

import android.content.Context
import utils.ViewUtils

// Records why and when the app's process was started (app_start, boot, service_bind): the last reason and time
// are kept in the "startup_tracker" preferences and logged.
object StartupTracker {
    @JvmStatic
    fun track(context: Context, reason: String) {
        val now = System.currentTimeMillis()
        context.getSharedPreferences("startup_tracker", Context.MODE_PRIVATE).edit()
            .putString("last_start_reason", reason)
            .putLong("last_start_at", now)
            .putInt("start_count_$reason", context.getSharedPreferences("startup_tracker", Context.MODE_PRIVATE).getInt("start_count_$reason", 0) + 1)
            .apply()
        ViewUtils.log("Startup: $reason at $now")
    }
}
