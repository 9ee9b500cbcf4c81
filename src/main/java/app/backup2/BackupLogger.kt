/*
 * Records a named backup or restore step in Crashlytics as a log line plus custom keys. Any
 * Exception from reporting is swallowed so it does not reach the caller. The extension writes each
 * map entry as a key of its matching type.
 */
@file:JvmName("BackupLogger")

package app.backup2

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun logStep(step: String, keys: Map<String, Any?>) {
    try {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log("backup_restore:$step")
        // This key is overwritten on each call, so a report shows only the latest step.
        crashlytics.setCustomKey("backup_restore_step", step)
        crashlytics.setAttributes(keys)
    } catch (e: Exception) {
        // Crash reporting is best-effort.
    }
}

// Writes each value as a typed custom key; strings are capped at 1000 characters.
fun FirebaseCrashlytics.setAttributes(attributes: Map<String, Any?>) {
    attributes.forEach { (key, value) ->
        when (value) {
            is String -> setCustomKey(key, value.take(1000))
            is Int -> setCustomKey(key, value)
            is Boolean -> setCustomKey(key, value)
            is Long -> setCustomKey(key, value)
            is Float -> setCustomKey(key, value)
            is Double -> setCustomKey(key, value)
            // Null still sets the key, as an empty string, replacing any value an earlier step
            // left under that key.
            null -> setCustomKey(key, "")
            else -> setCustomKey(key, value.toString().take(1000))
        }
    }
}
