/*
 * Sets up the backup-frequency picker on a MaterialAlertDialogBuilder for a GoogleDriveBackup
 * screen. The payload lists the frequency values, and each one is shown through the backup
 * helper's label. The stored choice is preselected and a cancel button is added. Picking an item
 * goes to a BackupFrequencyClickListener that holds the same list and screen.
 */
package app.data.dao

import androidx.sqlite.SQLiteConnection

import app.backup.BackupFrequencyClickListener
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.DialogButtonHelper
import unnamed.DialogStrings

class BackupDialogCallback(val kind: Int, val payload: Any?, val extra: Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> {
                val backupFrequency = payload as List<Number>
                val driveBackup = extra as GoogleDriveBackup
                val dialog = value as MaterialAlertDialogBuilder
                dialog.params.cancelable = true
                val frequencyLabels = backupFrequency.map {
                    driveBackup.getBackupHelper().getFrequencyLabel(it.toInt())
                }.toTypedArray()
                // With no saved BACKUP_FREQUENCY, the default 2 is preselected. If the stored
                // value is not in the list, indexOf gives -1 and no item is checked.
                val currentFrequency = driveBackup.getBackupHelper().preferenceEngine.getInt("BACKUP_FREQUENCY", 2)
                dialog.setSingleChoiceItems(
                    frequencyLabels,
                    backupFrequency.indexOf(currentFrequency),
                    BackupFrequencyClickListener(backupFrequency, driveBackup)
                )
                val cancel = driveBackup.getString(R.string.cancel)
                DialogButtonHelper.setButtonListener(DialogStrings.createRandomDialogAction(cancel, "getString(...)"), dialog, cancel)
                return Unit
            }
        }
    }
}
