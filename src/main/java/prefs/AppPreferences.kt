package prefs

import android.content.SharedPreferences

// The app's process-wide preference files, opened once at start-up: "shared_pref" and the logger's "LOGGER_PREF".
object AppPreferences {
    @JvmStatic
    lateinit var sharedPreferences: SharedPreferences

    @JvmStatic
    lateinit var loggerPreferences: SharedPreferences
}
