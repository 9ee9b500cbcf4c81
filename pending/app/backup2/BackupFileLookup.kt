/*
 * Handles the result of a Drive file listing. If at least one file came back, it deletes the first
 * one on a background task and passes the outcome to the handler; otherwise it reports false at
 * once. Any exception on the way is recorded to Crashlytics under the delete_backup_file phase and
 * also reported as false.
 */
package app.backup2

import app.backup.DriveBackupResultHandler
import app.utils.runInBackground
import com.google.api.services.drive.model.FileList
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class BackupFileLookup(
    private val delegate: GoogleDriveHelper,
    private val callback: DriveBackupResultHandler,
) : (FileList?) -> Unit {
    override fun invoke(fileList: FileList?) {
        try {
            // Only the first listed file is deleted. A null list and an empty list both mean there
            // is nothing to delete.
            if (fileList != null && fileList.files.isNotEmpty()) {
                val existingFileId = fileList.files.first().id
                runInBackground(
                    DeleteDriveFileTask(
                        delegate,
                        existingFileId,
                        BooleanCallbackAdapter(callback),
                    )
                )
            } else {
                this.callback.invoke(false)
            }
        } catch (e2: Exception) {
            val ctx = emptyMap<String, String>()
            // Reporting is wrapped in its own try, so a Crashlytics failure cannot stop the false
            // result below from reaching the handler.
            try {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("backup_restore_exception:" + "delete_backup_file")
                crashlytics.setCustomKey("backup_restore_phase", "delete_backup_file")
                BackupLogger.setCustomKeys(crashlytics, ctx)
                crashlytics.recordException(e2)
            } catch (ignored: Exception) {
            }
            e2.printStackTrace()
            callback.invoke(false)
        }
    }
}
