/*
 * Resolves a ringtone URI for a phone number from preferences, falling back to the system default,
 * and looks up a display title through MediaStore. Per-number choices are read from keys of the
 * form "ringtone_for_<number>".
 */
package app.backup2

import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.net.toUri
import app.di.BaseApplication
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import utils.ViewUtils

class RingtoneHelper(private val context: BaseApplication, private val preferences: JoltPreference) {
    fun getRingtoneUri(phoneNumber: String?): Uri {
        if (phoneNumber.isNullOrEmpty()) return getDefaultRingtone()

        var savedUri: Uri? = null
        if (phoneNumber.isNotEmpty()) {
            val key = "ringtone_for_$phoneNumber"
            val uriString = preferences.inner.getString(key, null)
            // An empty saved string is treated like a missing one.
            if (uriString != null && uriString.isNotEmpty()) savedUri = uriString.toUri()
        }

        return savedUri ?: getDefaultRingtone()
    }

    fun getRingtoneTitle(uri: Uri): String? {
        // The Jolt ringtone gets its title from a string resource instead of a query.
        if (uri == ViewUtils.joltRingtoneUri()) return context.getString(R.string.use_jolt_ringtone)

        return try {
            val projection = arrayOf(MediaStore.MediaColumns.TITLE)
            // The title is null when the query returns no cursor or no rows, or when it throws.
            context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE)
                    cursor.getString(columnIndex)
                } else null
            }
        } catch (_: Exception) {
            null
        }
    }

    companion object {
        /**
         * If reading the system default throws, the Jolt ringtone URI is returned instead.
         */
        fun getDefaultRingtone(): Uri {
            return try {
                Settings.System.DEFAULT_RINGTONE_URI
            } catch (e: Exception) {
                e.printStackTrace()
                ViewUtils.joltRingtoneUri()
            }
        }

        /** Returns false for asset, silent and Jolt ringtone URIs */
        fun isRealRingtone(uri: Uri): Boolean {
            // Any URI whose text starts with "asset" or contains "/Jolt" is rejected, as are the
            // Jolt and silent URIs compared directly.
            return !uri.toString().startsWith("asset") &&
                    uri != ViewUtils.joltRingtoneUri() &&
                    uri != "asset:///mp3/silent.mp3".toUri() &&
                    !uri.toString().contains("/Jolt")
        }
    }
}
