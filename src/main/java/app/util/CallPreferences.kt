package app.util

import android.content.Context
import android.content.SharedPreferences
import utils.ViewUtils

// The call settings the settings screens write.
object CallPreferences {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences? = ViewUtils.getPreferences(context)
}
