/*
 * Provides the private "backup_pref" SharedPreferences file as a function, opened through the
 * context held by the given JoltPreference.
 */
package app.backup2

import android.content.Context
import android.content.SharedPreferences
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference

class BackupPrefsProvider(
    private val preferenceStore: JoltPreference
) : () -> SharedPreferences {
    /**
     * Each call looks the file up by name again, so callers can invoke this whenever they need it.
     */
    override fun invoke(): SharedPreferences {
        // Backup state is kept in its own preferences file
        return preferenceStore.context.getSharedPreferences(
            "backup_pref",
            Context.MODE_PRIVATE
        )
    }
}
