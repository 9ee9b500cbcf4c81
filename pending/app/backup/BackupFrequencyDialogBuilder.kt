/*
 * Turns an AlertDialog builder into a cancelable single-choice list of options for how backups are
 * sent. It pre-selects the value stored under "WIFI_CELLULAR_INFO" and gives the pick to
 * BackupOverClickListener, which saves it. The option values are converted to labels by the
 * activity's backupHelper.
 */
package app.backup

import androidx.appcompat.app.AlertDialog
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup
import extensions.negativeButton

class BackupFrequencyDialogBuilder(
    private val frequencies: List<Int>,
    private val activity: GoogleDriveBackup
) : Function1<AlertDialog.Builder, Unit> {

        override fun invoke(builder: AlertDialog.Builder) {
            with(builder) {
                setCancelable(true)
                // The checked index is the position of the stored value in frequencies, and the
                // value defaults to 1 when nothing is saved. If the stored value is not in the
                // list, indexOf gives -1 and AlertDialog checks no item.
                setSingleChoiceItems(
                    frequencies.map { activity.backupHelper.getBackupOverLabel(it) }.toTypedArray(),
                    frequencies.indexOf(
                        activity.backupHelper.inner.getInt(
                            "WIFI_CELLULAR_INFO",
                            1
                        )
                    ),
                    BackupOverClickListener(
                        frequencies,
                        activity
                    )
                )
                // Cancel only closes the dialog, so the saved value stays as it was.
                negativeButton(activity.getString(R.string.cancel))
            }
        }
    }
