/*
 * Writes one value into SharedPreferences under a key, picking the typed putter from the value's
 * runtime type and saving with apply().
 */
package app.backup2

import android.content.SharedPreferences

object PreferenceWriter {
    @JvmStatic
    fun putPreference(prefs: SharedPreferences, k: String, value: Any?) {
        // Null matches String? and goes to putString; Double, sets and other types throw.
        when (value) {
            is String?    -> prefs.edit().putString(k, value).apply()
            is Int        -> prefs.edit().putInt(k, value).apply()
            is Boolean    -> prefs.edit().putBoolean(k, value).apply()
            is Float      -> prefs.edit().putFloat(k, value).apply()
            is Long       -> prefs.edit().putLong(k, value).apply()
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }
}
