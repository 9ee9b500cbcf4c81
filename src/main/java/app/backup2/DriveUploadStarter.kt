/*
 * Starts a Drive backup upload once a Drive service is available. It is invoked with the service
 * and builds name, parent and zip content for the local file at path. It then passes a
 * ListAppDataTask, which wraps a DriveUploadTask, to ViewUtils.runAsync. The continuation is
 * resumed here only on failure: a null service or an exception while preparing yields a failed
 * BackupResult with a localized message. On the success path the continuation is handed to
 * DriveUploadTask, which resumes it after the upload.
 */
package app.backup2

import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.backup.BackupResult
import utils.ViewUtils
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.google.api.services.drive.model.File as DriveFile

/**
 * Implements (Drive?) -> Unit so an instance can be passed wherever a Drive-service callback is
 * expected.
 */
internal class DriveUploadStarter(
    private val continuation: Continuation<BackupResult>,
    private val context: GoogleBackupHelper,
    private val path: String,
    private val progress: (Int) -> Unit,
) : (Drive?) -> Unit {
    override fun invoke(drive: Drive?) {
        // Shared empty map, so the null-service step and the unknown-exception report carry only
        // their step or phase key.
        val attributes = emptyMap<String, Any?>()
        try {
            // Without a service, resume with a failed result of zero time and size and return, so
            // no upload is attempted.
            if (drive == null) {
                logStep("upload_drive_service_null", attributes)
                continuation.resume(
                    BackupResult(
                        0,
                        0,
                        false,
                        context.context.getString(R.string.drive_service_unavailable)
                    )
                )
                return
            }
            val file = File(path)
            val fileMetadata = DriveFile().apply {
                setName(file.name)
                // The parent places a newly created file in Drive's app data folder.
                // DriveUploadTask uses this metadata only when it creates a file, not when it
                // updates one.
                setParents(listOf("appDataFolder"))
            }
            val content = FileContent("application/zip", file)
            // From here the continuation belongs to DriveUploadTask, which is the one to resume it
            // once the upload finishes or fails.
            ViewUtils.runAsync(
                ListAppDataTask(
                    context,
                    DriveUploadTask(
                        drive,
                        content,
                        continuation,
                        file,
                        fileMetadata,
                        context,
                        progress
                    )
                )::invoke
            )
        } catch (e: GoogleJsonResponseException) {
            // The HTTP status code is the only extra key sent for a Drive response error.
            val statusAttributes = mapOf("backup_restore_drive_status" to e.statusCode)
            try {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("backup_restore_exception:upload_prepare_drive_response")
                crashlytics.setCustomKey("backup_restore_phase", "upload_prepare_drive_response")
                crashlytics.setAttributes(statusAttributes)
                crashlytics.recordException(e)
            } catch (ignored: Exception) {
            }
            ViewUtils.log("Unable to create file: " + e.details)
            e.printStackTrace()
            continuation.resume(BackupResult(0, 0, false, context.context.getString(R.string.issue_in_drive)))
        } catch (e: Exception) {
            try {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("backup_restore_exception:upload_prepare_unknown")
                crashlytics.setCustomKey("backup_restore_phase", "upload_prepare_unknown")
                crashlytics.setAttributes(attributes)
                crashlytics.recordException(e)
            } catch (ignored: Exception) {
            }
            e.printStackTrace()
            // Non-Drive failures get a different message from Drive response errors, which use
            // issue_in_drive.
            continuation.resume(BackupResult(0, 0, false, context.context.getString(R.string.issuse_in_uploading)))
        }
    }
}
