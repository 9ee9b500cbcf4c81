package app.util

import android.app.Activity
import android.content.Intent
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils

// Restarts the app after a change that only takes effect on a new start (language, name format, swipe to call):
// the launcher activity opens in a new task and this task closes. [reason] is logged with the restart.
fun restartApp(activity: Activity, reason: Int) {
    ViewUtils.logEvent(AnalyticsEvent("APP_RESTART_$reason", 1))
    val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
    activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    activity.finishAffinity()
}
