/*
 * Builds the per-app call style list by passing each candidate package to the activity's addApp,
 * along with the home-screen package set, the stored per-app styles and a package-keyed map that
 * addApp fills. Launcher activities are tried first, and installed applications are scanned only
 * when that pass leaves the map empty.
 */
package app.ui.listeners

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.zenvovo.phoneapp.data.model.PerAppCallStyleApp
import com.zenvovo.phoneapp.ui.activities.PerAppCallStyleActivity

/**
 * Collects the launchable apps on the device, falling back to all installed
 * applications when none are found, sorted by app name.
 */
@Suppress("DEPRECATION")
suspend fun loadAppsItems(activity: PerAppCallStyleActivity): List<PerAppCallStyleApp> {
    val packageManager: PackageManager = activity.packageManager

    // Packages whose activities answer the HOME intent, gathered once and passed to every addApp
    // call.
    val systemLauncherPackageNames = packageManager
        .queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
            0
        )
        .mapNotNull { resolveInfo -> resolveInfo.activityInfo?.packageName }
        .toSet()

    val discoveredApps = activity.prefs().getPerAppCallStyles()
    val appsByPackage = linkedMapOf<String, PerAppCallStyleApp>()

    val launcherActivities = packageManager.queryIntentActivities(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
        PackageManager.MATCH_ALL
    )

    for (resolveInfo in launcherActivities) {
        // Entries without activity info, application info or a package name are skipped.
        val activityInfo = resolveInfo.activityInfo ?: continue
        val packageInfo = activityInfo.applicationInfo ?: continue
        val packageName = activityInfo.packageName ?: continue
        activity.addApp(
            packageManager,
            systemLauncherPackageNames,
            discoveredApps,
            appsByPackage,
            packageName,
            packageInfo
        )
    }

    if (appsByPackage.isEmpty()) {
        // From API 33 the flags-object overload is used; older releases take plain int flags.
        val installedPackages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getInstalledApplications(PackageFlags.defaultAppInfoFlags())
        } else {
            packageManager.getInstalledApplications(0)
        }

        for (packageInfo in installedPackages) {
            activity.addApp(
                packageManager,
                systemLauncherPackageNames,
                discoveredApps,
                appsByPackage,
                packageInfo.packageName,
                packageInfo
            )
        }
    }

    // Only this sort sets the final order, so "camera" comes before "Maps"; equal names keep the
    // map's insertion order because the sort is stable.
    return appsByPackage.values
        .sortedWith(AppNameComparator<PerAppCallStyleApp>())
}
