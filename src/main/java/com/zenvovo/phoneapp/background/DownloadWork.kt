/*
 * Runs as a background worker that downloads each queued file the repository returns and shows one
 * notification whose progress advances per file. doWork builds that notification before calling
 * downloadAll, so notiBuilder is set by the time the loop reads it. downloadAll fetches each
 * missing file in turn, reports successful downloads through the photo-details lookup, and removes
 * each handled entry from the queue. A failure other than 404 stops the batch early. Otherwise the
 * listed stale paths are deleted and the queue is cleared, and each return yields
 * Result.success().
 */
package com.zenvovo.phoneapp.background

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import calls.ContactCallHelper
import com.bumptech.glide.Glide
import com.downloader.PRDownloader
import com.downloader.Priority
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.repo.DownloadRepo
import com.zenvovo.phoneapp.utils.utilities.DhunUtil
import app.download.DownloadFile
import app.backup2.CategoryPhotoCache
import app.backup2.PreferenceWriter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.cache.NotificationHelper
import photos.DownloadManager
import utils.ViewUtils

class DownloadWork(
    private val context: Context,
    params: WorkerParameters,
    private val photoRepo: DownloadManager,
    private val downloadRepo: DownloadRepo,
    private val notificationUtil: NotificationHelper,
    private val unsplashDetails: CategoryPhotoCache
) : CoroutineWorker(context, params) {

    init {
        Glide.with(context)
    }

    private lateinit var notiBuilder: NotificationCompat.Builder
    /**
     * The progress updates and the cancels all use this id, so each update replaces the same
     * notification and each cancel removes it.
     */
    private val notificationId: Int = 981

    override suspend fun doWork(): Result = withContext(Dispatchers.Default) {
        val notificationName = context.getString(R.string.download_notification)
        val channelId = notificationUtil.buildChannelId(notificationName, true)
        notiBuilder = NotificationCompat.Builder(applicationContext, channelId)
        notiBuilder.run {
            setContentTitle(context.getString(R.string.refreshing_images))
            setSmallIcon(android.R.drawable.stat_sys_download)
            color = ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
            setChannelId(channelId)
            setOnlyAlertOnce(true)
            setProgress(100, 0, true)
        }
        ViewUtils.getNotificationManager(context)
            .notify(notificationId, notiBuilder.build())
        // When the repository returns null, the work ends with success and no downloads run.
        val dsp = downloadRepo.getAllFilesAddedForDownloading() ?: return@withContext Result.success()
        downloadAll(dsp)
    }

    private suspend fun downloadAll(files: List<DownloadFile>) : Result {
        try {
            files.forEachIndexed { index, downloadFile ->
                val file = File(downloadFile.path)
                val size = files.size
                // With 4 files the bar shows 0/4, 1/4, 2/4 and 3/4, and it is cancelled once the
                // loop finishes.
                if (::notiBuilder.isInitialized) {
                    notiBuilder.setProgress(size, index, false)
                    ViewUtils.getNotificationManager(context)
                        .notify(notificationId, notiBuilder.build())
                }
                // The known host prefixes are stripped from the URL and the rest is trimmed to
                // form a key, while fileUrl keeps the full URL for the download itself.
                val replacements = arrayOf("https://api.first-host.example", "https://files.second-host.example", "https://files.third-host.example")
                val fileUrl = downloadFile.url
                var sFileName = downloadFile.url
                replacements.forEach {
                    sFileName = sFileName.replace(it, "")
                }
                // The key replaces downloadFile.url, so reportDownload and removeFromDownloadFile
                // receive the key rather than the full URL.
                downloadFile.url = ViewUtils.trim(sFileName)
                // A file already present at its path is only dequeued, not downloaded again.
                if (!file.exists()) {
                    val request = PRDownloader.download(fileUrl, file.parent, file.name)
                        .setPriority(Priority.MEDIUM)
                        .build()
                    // executeSync blocks until this file finishes, so files download one at a time
                    // in list order.
                    val response = request.executeSync()
                    if (response.isSuccessful) {
                        reportDownload(downloadFile.url)
                        downloadRepo.removeFromDownloadFile(downloadFile.url)
                    } else if (response.error.responseCode == 404) {
                        ViewUtils.log("File doesn't exists on server " + downloadFile.url)
                        downloadRepo.removeFromDownloadFile(downloadFile.url)
                    } else {
                        // Any other download failure ends the whole batch
                        ContactCallHelper.getNotificationManagerCompat(context)
                            .cancel(notificationId)
                        ViewUtils.getNotificationManager(context)
                            .cancel(notificationId)
                        // Returning here skips the cleanup and clearDownloadFiles, so entries not
                        // yet processed stay queued.
                        return Result.success()
                    }
                } else {
                    downloadRepo.removeFromDownloadFile(downloadFile.url)
                }
            }
            try{
                // Reached only when every entry was handled; the listed paths are deleted and then
                // the clear_file_path preference is overwritten.
                DhunUtil.getClearFilePathList().forEach {
                    File(it).delete()
                }
                AppClass.instance?.let {
                    PreferenceWriter.putPreference(ViewUtils.getPreferences(it), "clear_file_path", "")
                }
            } catch (e: Exception){
                // Clean-up failures are ignored
            }
            downloadRepo.clearDownloadFiles()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        ContactCallHelper.getNotificationManagerCompat(context)
            .cancel(notificationId)
        ViewUtils.getNotificationManager(context)
            .cancel(notificationId)
        return Result.success()
    }

    /**
     * The lookup runs only for a valid trimmed id, and usage is reported only when the details
     * carry a non-empty download_location; null details or links do nothing.
     */
    private suspend fun reportDownload(photoId: String) {
        if (ViewUtils.isValid(ViewUtils.trim(photoId))) {
            val details = unsplashDetails.getPhotoDetails(ViewUtils.trim(photoId))
            details?.links?.download_location?.let {
                if (it.isNotEmpty()) {
                    ViewUtils.log("Reporting Download at : $it")
                    photoRepo.api.reportUse(it)
                }
            }
        }
    }

}
