/*
 * Runs app startup for an AppClass target: initialization, start tracking, then storing two
 * SharedPreferences in AppPreferences.
 */
package app.di

import com.zenvovo.phoneapp.AppClass
import initializer.AppInitializer
import prefs.AppPreferences

class AppStartAction(val target: Any, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // With only an else branch, kind is ignored and every call runs startup. A target that is
        // not an AppClass makes the cast throw.
        return when (kind) {
            else -> {
                val c = target as AppClass
                AppInitializer.init(c)
                StartupTracker.track(c, "app_start")
                // Mode 0 is Context.MODE_PRIVATE.
                val sharedPreferences = c.getSharedPreferences("shared_pref", 0)
                AppPreferences.sharedPreferences = sharedPreferences
                val loggerPreferences = c.getSharedPreferences("LOGGER_PREF", 0)
                AppPreferences.loggerPreferences = loggerPreferences
                Unit
            }
        }
    }
}
