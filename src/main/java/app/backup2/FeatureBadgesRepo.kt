package app.backup2

import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference

// The feature badges and sound assets the settings point at.
class FeatureBadgesRepo(val preferences: JoltPreference) {
    companion object {
        // The asset of a call-waiting sound setting (CALL_WAITING_DEFAULT_SOUND / _BEEP_SOUND / _NO_SOUND)
        fun getSoundAssetPath(sound: String): String = when (sound) {
            "CALL_WAITING_BEEP_SOUND" -> "mp3/call_waiting_beep.mp3"
            "CALL_WAITING_NO_SOUND" -> ""
            else -> "mp3/call_waiting_default.mp3"
        }
    }
}
