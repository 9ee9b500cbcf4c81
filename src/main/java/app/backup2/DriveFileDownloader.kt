/*
 * Downloads one Drive file by id into a fixed zip path under the app's files directory, then
 * resumes a suspended coroutine with the result. A null Drive client, an I/O failure or any other
 * exception resumes with null; success resumes with the written File. Progress reaches the
 * RestoreCallback through DownloadProgressListener, and each step is logged through logStep.
 * Failures are recorded to Crashlytics with a phase key that separates I/O errors from other
 * errors.
 */
package app.backup2

import app.backup3.RestoreCallback
import utils.logDebug
import com.google.api.services.drive.Drive
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import kotlinx.coroutines.CancellableContinuation
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume

internal class DriveFileDownloader(
    private val continuation: CancellableContinuation<File?>,
    private val fileId: String,
    private val progressCallback: RestoreCallback
) : (Drive?) -> Unit {
    override fun invoke(drive: Drive?) {
        val ctx = emptyMap<String, String>()

        try {
            if (drive == null) {
                // Returning straight after resuming keeps this path away from the download.
                continuation.resume(null)
                return
            }

            val basePath = AppClass.instance?.let { it.filesDir.absolutePath } ?: ""
            // The resource string is appended directly to the files path, with no separator added.
            var folder = basePath + "" + AppClass.instance?.getString(R.string.CompressedTempFiles)
            // Every download reuses this one name, so a later download overwrites the previous
            // zip.
            var file = File(folder, "jolt_backup.zip")

            // The result of mkdirs is not checked; the existence flag below only goes into the
            // log.
            file.parentFile?.mkdirs()

            val parentDirExists = file.parentFile?.exists() == true
            logStep("download_start", mapOf("backup_restore_temp_dir_exists" to parentDirExists))

            val request = drive.files().get(fileId)
            val downloader = request.mediaHttpDownloader
            // Direct download fetches the media in one request rather than in chunks.
            downloader.setDirectDownloadEnabled(true)
            downloader.setProgressListener(DownloadProgressListener(progressCallback))

            // use closes the stream even when the download throws, before control reaches the
            // catch blocks.
            FileOutputStream(file.absolutePath).use { out ->
                request.executeMediaAndDownloadTo(out)
            }
            val zipSize = file.length()

            logStep("download_success", mapOf("backup_restore_zip_size" to zipSize))
            continuation.resume(file)
        } catch (e3: IOException) {
            try {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("backup_restore_exception:" + "download_file_io")
                crashlytics.setCustomKey("backup_restore_phase", "download_file_io")
                crashlytics.setAttributes(ctx)
                crashlytics.recordException(e3)
            } catch (ignored: Exception) {
            }
            logDebug("Error downloading file: " + e3.message)
            continuation.resume(null)
        } catch (e4: Exception) {
            try {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("backup_restore_exception:" + "download_file_unknown")
                crashlytics.setCustomKey("backup_restore_phase", "download_file_unknown")
                crashlytics.setAttributes(ctx)
                crashlytics.recordException(e4)
            } catch (ignored: Exception) {
            }
            logDebug("Error downloading file: " + e4.message)
            continuation.resume(null)
        }
    }

}
