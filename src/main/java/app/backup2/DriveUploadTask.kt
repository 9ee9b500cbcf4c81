/*
 * Uploads the backup zip to Drive after the app data listing. If the list holds any file, the
 * first one has its content replaced; otherwise a new file is created with the prepared metadata.
 * Both paths attach a progress listener that wraps the same progress callback. On success they
 * resume the continuation with the current time and the local file size. Drive response errors and
 * other exceptions are reported to Crashlytics and resume the continuation with a failed result.
 */
package app.backup2

import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.FileList
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.backup.BackupResult
import utils.ViewUtils
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.google.api.services.drive.model.File as DriveFile

internal class DriveUploadTask(
    private val drive: Drive,
    private val content: FileContent,
    private val continuation: Continuation<BackupResult>,
    private val file: File,
    private val fileMetadata: DriveFile,
    private val context: GoogleBackupHelper,
    private val progress: (Int) -> Unit,
) : (FileList?) -> Unit {
    override fun invoke(fileList: FileList?) {
        try {
            // A null or empty list means no backup exists yet, so a file is created. With several
            // files, only the first is updated and the rest stay unchanged.
            if (fileList != null && fileList.files.isNotEmpty()) {
                val existingFile = fileList.files[0]
                // Null metadata leaves the existing name and parents as they are and replaces only
                // the content.
                val update = drive.files().update(existingFile.id, null, content)
                // The update path uses UploadProgressListener, while the create path below uses
                // UploadProgressNotifier. Both are given the same progress callback.
                update.mediaHttpUploader.setProgressListener(UploadProgressListener(progress))
                update.execute()
                ViewUtils.log("File '${existingFile.id}' '${existingFile.name}' updated successfully.")
                // The timestamp is the completion time on this device, and the size is the local
                // zip's length, not a value returned by Drive.
                continuation.resume(BackupResult(System.currentTimeMillis(), file.length(), true, ""))
            } else {
                // Asks Drive to return only the id field of the created file.
                val create = drive.files().create(fileMetadata, content).setFields("id")
                create.mediaHttpUploader.setProgressListener(UploadProgressNotifier(progress))
                val createdFile = create.execute()
                ViewUtils.log("File created successfully '${createdFile.id}' '${createdFile.name}'")
                continuation.resume(
                    BackupResult(System.currentTimeMillis(), file.length(), true, "")
                )
            }
        } catch (e: GoogleJsonResponseException) {
            // Only the HTTP status code is attached, so reports can tell apart, for example, a 403
            // from a 404.
            val attributes = mapOf("backup_restore_drive_status" to e.statusCode)
            try {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("backup_restore_exception:upload_drive_response")
                crashlytics.setCustomKey("backup_restore_phase", "upload_drive_response")
                crashlytics.setAttributes(attributes)
                crashlytics.recordException(e)
            } catch (ignored: Exception) {
            }
            ViewUtils.log("Unable to create file: " + e.details)
            e.printStackTrace()
            // A failed result carries zero time and size plus a message the caller can show.
            continuation.resume(BackupResult(0, 0, false, context.context.getString(R.string.issue_in_drive)))
        } catch (e: Exception) {
            // Other failures, such as errors reading the zip, are reported with no extra keys.
            val attributes = emptyMap<String, Any?>()
            try {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("backup_restore_exception:upload_drive_unknown")
                crashlytics.setCustomKey("backup_restore_phase", "upload_drive_unknown")
                crashlytics.setAttributes(attributes)
                crashlytics.recordException(e)
            } catch (ignored: Exception) {
            }
            e.printStackTrace()
            continuation.resume(BackupResult(0, 0, false, context.context.getString(R.string.issuse_in_uploading)))
        }
    }
}
