package app.helpers

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.format.DateUtils
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference

/**
 * Detects the most recent foreground app other than this one.
 *
 * The lookups need PACKAGE_USAGE_STATS access; if it is not granted the
 * functions fall back to the stored placeholder (or null).
 */
object RecentAppDetector {

    /**
     * Returns `true` if the user has granted PACKAGE_USAGE_STATS access to this
     * app.
     */
    fun hasUsageAccess(context: Context): Boolean {
        @Suppress("DEPRECATION")
        val mode = (context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager)
            ?.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(),
                context.packageName
            ) ?: return false
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Returns the package name of the app that should be used for launching.
     *
     * Steps:
     * 1. If there is no mapping or no PACKAGE_USAGE_STATS access → return the static placeholder.
     * 2. Query UsageEvents for the last 24 h and find the most-recent
     *    ACTIVITY_RESUMED / MOVE_TO_FOREGROUND event, skipping "android" and the system UI.
     * 3. Filter out this app, the home launchers, the system packages and any
     *    package that cannot be launched.
     * 4. If a valid recent package is found, resolve it through the mapping.
     * 5. Fall back to the static placeholder when nothing is found or mapped.
     */
    fun getRecentAppPackage(context: Context, preferences: JoltPreference): String {
        val placeholder = preferences.recentAppPlaceholder
        val mapping = preferences.recentAppMapping

        // Without a mapping or usage access there is nothing to look up.
        if (mapping.isEmpty() || !hasUsageAccess(context)) return placeholder

        val recentPkg = recentRealPackage(context) ?: return placeholder
        // Use the mapped value for the recent package, if there is one.
        return mapping[recentPkg] ?: placeholder
    }

    /**
     * Most-recently-resumed foreground app, filtered down to a launchable
     * package — or null when usage access is missing or no candidate is found.
     * Unlike [getRecentAppPackage] this never substitutes the placeholder.
     */
    fun recentRealPackage(context: Context): String? {
        if (!hasUsageAccess(context)) return null
        val usageStatsManager =
            context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager ?: return null
        val endTime = System.currentTimeMillis()
        val beginTime = endTime - DateUtils.DAY_IN_MILLIS  // last 24 h

        val usageEvents = try {
            usageStatsManager.queryEvents(beginTime, endTime)
        } catch (e: SecurityException) {
            return null
        } ?: return null

        val event = UsageEvents.Event()
        var lastForegroundPkg: String? = null

        while (usageEvents.hasNextEvent()) {
            usageEvents.getNextEvent(event)
            val pkg = event.packageName ?: continue
            val isForeground = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                event.eventType == UsageEvents.Event.ACTIVITY_RESUMED ||
                    event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND
            } else {
                @Suppress("DEPRECATION")
                event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND
            }
            if (!isForeground) continue
            if (pkg == "android" || pkg == "com.android.systemui") continue
            lastForegroundPkg = pkg  // keep overwriting — last write = most recent
        }

        // Validate the candidate package: reject this app, the home launcher,
        // the system packages, and any package that cannot be launched as a real app.
        if (lastForegroundPkg != null) {
            val homeIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
            val launchers = context.packageManager
                .queryIntentActivities(homeIntent, 0)
                .mapNotNullTo(mutableSetOf()) { it.activityInfo?.packageName }

            val isValid = !lastForegroundPkg.isBlank() &&
                lastForegroundPkg != context.packageName &&
                lastForegroundPkg !in launchers &&
                lastForegroundPkg !in SYSTEM_PACKAGES &&
                context.packageManager.getLaunchIntentForPackage(lastForegroundPkg!!) != null

            return if (isValid) lastForegroundPkg else null
        }
        return null
    }

    // Package names that are never valid launch targets from the home screen
    private val SYSTEM_PACKAGES = setOf(
        "android",
        "com.android.systemui",
        "com.google.android.permissioncontroller",
        "com.android.permissioncontroller",
        "com.android.packageinstaller",
        "com.google.android.packageinstaller",
        "com.android.settings"
    )
}
