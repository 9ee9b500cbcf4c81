package app.listeners

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.AppIcon

// The launcher icons the app can show: one activity alias of the start screen per icon (the manifest's .AppIcon*
// aliases, .AppIconDefault enabled by the manifest); the chosen icon is the enabled alias
object Logger {
    const val DEFAULT_ICON = "com.zenvovo.phoneapp.AppIconDefault"

    @JvmStatic
    fun appIcons(context: Context): List<AppIcon> = listOf(
        AppIcon(R.drawable.app_icon_default, DEFAULT_ICON, context.getString(R.string.app_icon_default)),
        AppIcon(R.drawable.app_icon_dark, "com.zenvovo.phoneapp.AppIconDark", context.getString(R.string.app_icon_dark)),
        AppIcon(R.drawable.app_icon_classic, "com.zenvovo.phoneapp.AppIconClassic", context.getString(R.string.app_icon_classic))
    ).onEach { icon ->
        val state = context.packageManager.getComponentEnabledSetting(ComponentName(context, icon.id))
        icon.selected = state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ||
            (state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && icon.id == DEFAULT_ICON)
    }

    // TelecomUtil's log line
    @JvmStatic
    fun log(priority: Int, tag: String, message: String) = android.util.Log.println(priority, tag, message)
}
