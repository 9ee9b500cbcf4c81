/*
 * Stores, loads and repairs the call-screen configuration, and answers a few device and preference
 * lookups for the call screen. saveCallConfig turns a CallScreenConfig into JSON under CALL_CONFIG
 * and logs analytics events. loadCallConfig reads that JSON back and fixes missing or broken
 * fields. The two call each other: a wiping save loads first, and a load that had to repair
 * something saves with forceWipe and notify off, so the cycle stops after one step. Each helper
 * reads preferences through AppClass.instance and falls back to defaults when it is null.
 */
package app.cache

import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig
import app.ui.fragment.AnalyticsEvent
import utils.getPrefs
import utils.logMessage
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

class CallScreenHelper {

    companion object CallConfigManager {

        /**
         * True only when the lower-cased manufacturer string matches and the version lookup gives
         * a parsable number. Using the root locale keeps the comparison independent of the device
         * language.
         */
        fun isXiaomiMiui(): Boolean {
            return Build.MANUFACTURER.lowercase(Locale.ROOT) == "xiaomi" && getMiuiVersionCode() != -1
        }

        /**
         * Reports enabled both when the setting was never stored and when there is no application
         * instance.
         */
        fun isVoicemailEnabled(): Boolean {
            AppClass.instance?.let {
                return it.getPrefs().getBoolean("VOICEMAIL_SETTING", true)
            }
            return true
        }

        /**
         * Runs getprop in a separate process and reads the first line of its output. Returns -1
         * whenever the property cannot be read or parsed.
         */
        fun getMiuiVersionCode(): Int {
            var line: String? = null
            var input: BufferedReader? = null
            try {
                val p = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
                input = BufferedReader(InputStreamReader(p.inputStream), 1024)
                val value: String = input.readLine()
                input.close()
                line = value
            } catch (ex: IOException) {
                Log.e("ERR", "Unable to read system property ro.miui.ui.version.name", ex)
            } finally {
                if (input != null) {
                    try {
                        input.close()
                    } catch (e: IOException) {
                        Log.e("ERR", "Exception while closing InputStream", e)
                    }
                }
            }

            // The first character of the reply is dropped and the rest is parsed, so a reply of
            // V12 gives 12. A null line or a non-numeric remainder gives -1.
            return try {
                line?.substring(1)?.toInt() ?: -1
            } catch (e: Exception) {
                Log.e("ERROR", "get miui version code error, version : $line")
                Log.e("ERROR", Log.getStackTraceString(e))
                -1
            }
        }

        /**
         * Maps the stored answer style to a drawable. Three styles share one icon, and the default
         * style or any unknown value falls through to the two-button icon.
         */
        fun getAnswerStyleIcon(): Int {
            return when (AppClass.instance?.getPrefs()?.getString("ans_style", "AS_MATERIAL_3") ?: "AS_MATERIAL_3") {
                "AS_GOOGLE_L" -> R.drawable.google_as
                "AS_ASUS", "AS_SWIPE", "AS_SAMSUNG" -> R.drawable.asus_as
                "AS_IPHONE" -> R.drawable.iphone_as
                else -> R.drawable.two_button_as
            }
        }

        /**
         * notify controls the analytics events, forceWipe clears the temp cache directory before
         * saving, and isVideoCategory only changes the event name for category configs.
         * ignoreMedia makes the new config take its ringing settings from the stored one.
         */
        fun saveCallConfig(callScreenConfig: CallScreenConfig, notify: Boolean = true, forceWipe: Boolean = true, isVideoCategory: Boolean = false, ignoreMedia: Boolean = false) {
            logMessage("Call Config > $callScreenConfig")

            if (forceWipe) {
                // Loading stores a repaired config first if the saved one is unusable
                loadCallConfig()
                CacheDirectories.deleteRecursively(File(CacheDirectories.TEMP_FILE_PATH))
            }

            if (ignoreMedia) {
                val currConfig = loadCallConfig()
                // When the stored config rings with its video and the new config is not a video,
                // ringing is reset to the system setting. Otherwise the stored ringing type and
                // media path are copied onto the new config.
                if (currConfig.mediaType == "MEDIA_VIDEO" && currConfig.ringingType == "RINGING_TYPE_VIDEO" && callScreenConfig.mediaType != "MEDIA_VIDEO")
                    callScreenConfig.setRingingSystem()
                else {
                    callScreenConfig.ringingType = currConfig.ringingType
                    callScreenConfig.ringingMediaPath = currConfig.ringingMediaPath
                }
            }

            // Written with apply, so the write is asynchronous. Nothing is stored when there is no
            // application instance.
            val json = Gson().toJson(callScreenConfig)
            AppClass.instance?.let {
                it.getPrefs().edit()?.putString("CALL_CONFIG", json)?.apply()
            }
            if (notify) {
                utils.logEvent(AnalyticsEvent("CALLBG_UPDATED", 1))

                // A single-media config gives an event named after its media type, and a category
                // config gives one of two category events. Any other type or media type yields an
                // empty name, which is still logged.
                val analyticsParamValue =
                    when (callScreenConfig.type) {
                        "CB_SINGLE" -> {
                            when (callScreenConfig.mediaType) {
                                "MEDIA_IMAGE" -> "CALLBG_IMAGE"
                                "MEDIA_VIDEO" -> "CALLBG_VIDEO"
                                "MEDIA_AUDIO" -> "CALLBG_AUDIO"
                                else -> ""
                            }
                        }
                        "CB_CATEGORY" -> {
                            if (isVideoCategory) "CALLBG_CATEGORY_VIDEO" else "CALLBG_CATEGORY"
                        }
                        else -> ""
                    }

                utils.logEvent(AnalyticsEvent(analyticsParamValue, 1))
            }
        }

        fun loadCallConfig(): CallScreenConfig {
            var reset = false
            // This default, category Nature with system ringing, is returned as-is when there is
            // no application instance. In that case reset stays false and nothing is saved.
            var savedConfig = CallScreenConfig().also { it.setTypeCategory("Nature"); it.setRingingSystem() }
            AppClass.instance?.let { app ->
                // A missing or unreadable stored config is replaced by the default one
                savedConfig =
                    app.getPrefs().getString("CALL_CONFIG", "").run {
                        if (this.isNullOrEmpty()) {
                            reset = true
                            return@run CallScreenConfig().also { it.setTypeCategory("Nature"); it.setRingingSystem() }
                        }
                        return@run try {
                            Gson().fromJson(this, CallScreenConfig::class.java).let {
                                if (it == null) {
                                    reset = true
                                    CallScreenConfig().also { config -> config.setTypeCategory("Nature"); config.setRingingSystem() }
                                } else it
                            }
                        } catch (e: Exception) {
                            reset = true
                            CallScreenConfig().also { it.setTypeCategory("Nature"); it.setRingingSystem() }
                        }
                    }
            }

            // Reset call config if info is unavailable
            val invalid =
                when (savedConfig.type) {
                    "CB_CATEGORY" -> savedConfig.categoryName.isEmpty()
                    "CB_SINGLE" -> savedConfig.mediaType.isEmpty() || savedConfig.mediaPath.isEmpty()
                    else -> true
                }

            if (invalid) {
                savedConfig.setTypeCategory("Nature")
                reset = true
            }
            if (savedConfig.ringingType.isEmpty()) {
                savedConfig.setRingingSystem()
                reset = true
            }

            // Saving without notify or wipe keeps saveCallConfig from loading again, which ends
            // the mutual recursion.
            if (reset) saveCallConfig(savedConfig, notify = false, forceWipe = false)

            return savedConfig
        }

        /**
         * Loads, and possibly repairs and saves, the config on every call. Returns null for
         * non-category configs.
         */
        fun getCategoryName(): String? = loadCallConfig().let { if (it.type == "CB_CATEGORY") it.categoryName else null }
    }

}
