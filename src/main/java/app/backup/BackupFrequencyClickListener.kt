/*
 * Handles a tap in the backup frequency dialog. It maps the row to its frequency value, logs it,
 * saves it under "BACKUP_FREQUENCY", refreshes the activity, reschedules backup work and closes
 * the dialog.
 */
package app.backup

import app.ui.fragment.AnalyticsEvent
import android.content.DialogInterface
import androidx.core.content.edit
import com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup
import utils.logEvent

class BackupFrequencyClickListener(
    private val frequencies: List<Int>,
    private val activity: GoogleDriveBackup
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, selected: Int) {
        // The selected index must be within frequencies, or this lookup throws.
        val frequency = frequencies[selected]

        // The event name ends in the raw value, so a frequency of 7 logs "BACKUP_FREQUENCY_7".
        logEvent(
            AnalyticsEvent("BACKUP_FREQUENCY_" + frequency, 1)
        )

        // Set option in shared preferences
        activity.backupHelper.prefs.edit {
            putInt("BACKUP_FREQUENCY", frequency)
            // The value is committed before updateUi and scheduleBackupWork run.
            commit()
        }

        // Update UI
        activity.updateUi()
        // Schedule backup work
        activity.backupHelper.scheduleBackupWork()

        // Dismiss dialog
        dialog.dismiss()
    }
}
