/*
 * Handles a tap in the backup-over dialog. It maps the tapped row to its option value, logs it,
 * saves it under "WIFI_CELLULAR_INFO", refreshes the activity, reschedules the backup and closes
 * the dialog.
 */
package app.backup

import app.ui.fragment.AnalyticsEvent
import android.content.DialogInterface
import androidx.core.content.edit
import com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup
import extensions.logEvent

class BackupOverClickListener(
    private val options: List<Int>,
    private val activity: GoogleDriveBackup
) : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface, selected: Int) {
        // The row index lines up with the options list passed to the dialog, so index 1 of [a, b]
        // saves b.
        val option = options[selected]

        // Log event
        logEvent(
            AnalyticsEvent("BACKUP_OVER_" + option, 1)
        )

        // Set option in shared preferences
        activity.backupHelper.inner.edit {
            putInt("WIFI_CELLULAR_INFO", option)
            // The write is committed before updateUi and scheduleBackup run, so anything they read
            // from this key already sees the new choice.
            commit()
        }

        // Update UI
        activity.updateUi()
        // Schedule backup work
        activity.backupHelper.scheduleBackup()

        // Dismiss dialog
        dialog.dismiss()
    }
}
