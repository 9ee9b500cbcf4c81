package com.zenvovo.phoneapp.background

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.backup2.BackupManager
import app.backup2.GoogleBackupHelper
import app.cache.NotificationHelper
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.backup.BackupResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import utils.ViewUtils

// Makes a Drive backup: BackupManager zips what the user chose to back up, GoogleBackupHelper uploads the zip
// to the app's Drive folder. Progress (0-100) is published as work progress and in a silent notification;
// a successful backup's result is stored for the backup screen.
class BackupWorker(
    val context: Context,
    params: WorkerParameters,
    private val notificationHelper: NotificationHelper,
    private val googleBackupHelper: GoogleBackupHelper,
    private val backupManager: BackupManager,
) : CoroutineWorker(context, params) {

    var notificationBuilder: NotificationCompat.Builder? = null

    override suspend fun doWork(): Result = coroutineScope {
        val channelId = notificationHelper.buildChannelId(CHANNEL_NAME, true)
        notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.jolt_logo)
            .setContentTitle(context.getString(R.string.backing_up))
            .setOnlyAlertOnce(true)
            .setOngoing(true)
        val scope = this

        val zipPath = backupManager.performBackup { progress ->
            scope.launch { reportProgress(progress) }
            updateNotificationProgress(progress, context.getString(R.string.creating_backup_file))
        }
        val result = if (zipPath == null) {
            BackupResult(allSuccess = false, errorMessage = context.getString(R.string.unable_to_create_backup_file))
        } else {
            googleBackupHelper.uploadToDrive(zipPath) { progress ->
                scope.launch { reportProgress(progress) }
                updateNotificationProgress(progress, context.getString(R.string.uploading_backup_file))
            }
        }
        ViewUtils.getNotificationManager(context).cancel(NOTIFICATION_ID)
        notificationBuilder = null

        if (result.allSuccess) {
            backupManager.setBackupResult(result)
            Result.success(workDataOf(KEY_BACKUP_TIME to result.backupTime, KEY_BACKUP_SIZE to result.backupSize))
        } else {
            Result.failure(workDataOf(KEY_ERROR_MESSAGE to result.errorMessage))
        }
    }

    // Publishes the progress (0-100) of the current step to the work's observers
    suspend fun reportProgress(progress: Int) {
        setProgress(workDataOf(KEY_PROGRESS to progress))
    }

    // Shows the current step and its progress in the backup notification
    fun updateNotificationProgress(progress: Int, message: String) {
        val builder = notificationBuilder ?: return
        builder.setContentText(message)
        builder.setProgress(100, progress, false)
        ViewUtils.getNotificationManager(context).notify(NOTIFICATION_ID, builder.build())
    }

    companion object {
        const val KEY_PROGRESS = "progress"
        const val KEY_ERROR_MESSAGE = "error_message"
        const val KEY_BACKUP_TIME = "backup_time"
        const val KEY_BACKUP_SIZE = "backup_size"
        const val CHANNEL_NAME = "Backup and restore"
        const val NOTIFICATION_ID = 986367
    }
}
