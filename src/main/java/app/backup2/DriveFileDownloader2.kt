/*
 * Wraps the Drive download in a suspend call. It asks for Drive scope on a background runner and
 * passes the continuation on through AuthorizationCallback to DriveFileDownloader. This method
 * resumes the continuation itself only when an IOException is thrown.
 */
package app.backup2

import app.backup3.RestoreCallback
import java.io.File
import utils.ViewUtils
import utils.logCrashBreadcrumb
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class DriveFileDownloader2(
    private val downloader: GoogleBackupHelper,
    private val fileId: String,
    private val callback: RestoreCallback
) {
    suspend fun run(): File? = suspendCancellableCoroutine { continuation ->
        ViewUtils.runAsync {
            try {
                downloader.requestDriveScope(AuthorizationCallback(downloader, DriveFileDownloader(continuation, fileId, callback)))
            } catch (e: IOException) {
                val mapOf = emptyMap<String, String>()
                // The breadcrumb call is guarded so that a logging failure cannot stop
                // resume(null) from running. Without that guard the suspended caller would never
                // be released.
                try {
                    logCrashBreadcrumb(e, operationName = "download_file_outer_io", attributes = mapOf)
                } catch (_: Exception) {

                }
                ViewUtils.logDebug("Error downloading file: ${e.message}")
                continuation.resume(null)
            } 
        }
    }
}
