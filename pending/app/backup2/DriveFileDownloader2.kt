package app.backup2

import app.callbacks.DownloadProgressCallback
import utils.ViewUtils
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class DriveFileDownloader2(
    private val downloader: GoogleDriveHelper,
    private val fileId: String,
    private val callback: DownloadProgressCallback
) {
    suspend fun run(): Unit? = suspendCancellableCoroutine { continuation ->
        ViewUtils.runOnBackground {
            try {
                downloader.requestDriveScope(AuthorizationCallback(downloader, DriveFileDownloader(continuation, fileId, callback)))
            } catch (e: IOException) {
                val mapOf = emptyMap<String, String>()
                try {
                    BackupLogger.logException("download_file_outer_io", e, mapOf)
                } catch (_: Exception) {

                }
                ViewUtils.logDebug("Error downloading file: ${e.message}")
                continuation.resume(null)
            } 
        }
    }
}
