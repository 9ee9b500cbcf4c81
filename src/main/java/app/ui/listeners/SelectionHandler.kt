package app.ui.listeners

import android.content.ComponentName
import android.content.pm.PackageManager
import app.listeners.Logger
import app.ui.fragment.AnalyticsEvent
import com.zenvovo.phoneapp.data.model.AppIcon
import com.zenvovo.phoneapp.ui.activities.AppIconActivity
import utils.logEvent

// A tapped app icon (kind 0, the only one a file shows): its launcher alias is enabled and the others disabled
class SelectionHandler(private val activity: AppIconActivity, private val kind: Int) : (AppIcon) -> Unit {
    override fun invoke(chosen: AppIcon) {
        logEvent(AnalyticsEvent("APP_ICON_${chosen.name}", 1))
        for (icon in Logger.appIcons(activity)) {
            val state = if (icon.id == chosen.id) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            activity.packageManager.setComponentEnabledSetting(ComponentName(activity, icon.id), state, PackageManager.DONT_KILL_APP)
        }
        activity.adapter.submitList(Logger.appIcons(activity))
    }
}
