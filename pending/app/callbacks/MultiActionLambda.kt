/*
 * The action value selects the behaviour; only action 1 has code, and any other value does
 * nothing. Action 1 logs a BACKUP_STOP analytics event and puts the Google Drive backup screen
 * into a please-wait loading state. It then runs a ListAppDataTask whose result flows through
 * BackupFileLookup to a DriveBackupResultHandler for the same screen.
 */
package app.callbacks

import app.backup.DriveBackupResultHandler
import app.backup2.BackupFileLookup
import app.backup2.ListAppDataTask
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import utils.ViewUtils
import app.ui.fragment.AnalyticsEvent
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.background.ViewCategories
import com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup
import unnamed.DialogStrings
import unnamed.MainThreadAltClickListener
import unnamed.MainThreadClickListener

// action selects which of the shared callbacks this instance runs
class MultiActionLambda(
    private val target: Any,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (this.action) {
            // 0: ViewCategories' delete confirmation now lives in ViewCategories (confirmDelete).

            1 -> {
                val view = this.target as GoogleDriveBackup
                ViewUtils.runTask(AnalyticsEvent("BACKUP_STOP", 1))
                // The text and loading state are set before the task is started so the screen
                // shows progress while the listing runs.
                view.getBinding().progressText.setText(view.getString(R.string.please_wait))
                view.setLoading(true)
                val driveHelper = view.getGoogleDriveHelper()
                val driveBackupResultHandler = DriveBackupResultHandler(view)
                // Construction order builds the chain: the lookup holds the handler, and the task
                // holds the lookup along with the Drive helper.
                val backupFileLookup = BackupFileLookup(driveHelper, driveBackupResultHandler)
                ViewUtils.runTask(
                    ListAppDataTask(
                        driveHelper,
                        backupFileLookup,
                    ),
                )
            }

            // else: AnswerFragment's inset padding now lives in AnswerFragment (an inline observer).
        }
    }
}
