package app.ui.listeners

import utils.ViewUtils
import com.zenvovo.phoneapp.ui.activities.PerAppCallStyleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the apps off the main thread, replaces the activity's app list
 * with them and refreshes the screen.
 */
suspend fun loadApps(activity: PerAppCallStyleActivity) {
    val appList = activity.appList
    val apps = withContext(Dispatchers.Default) { loadAppsItems(activity) }
    appList.clear()
    appList.addAll(apps)

    activity.showApps()
    val binding2 = activity.binding
    ViewUtils.hide(binding2.loadingView)
}
