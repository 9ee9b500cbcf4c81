package com.zenvovo.phoneapp.background

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.provider.CallLog
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.backup2.BackupFileCopier
import app.backup2.BackupManager
import app.backup2.DriveFileDownloader2
import app.backup3.RestoreCallback
import app.backup2.GoogleBackupHelper
import app.backup2.SCOPE_ASSIGNED
import app.backup2.SCOPE_CALL_LOGS
import app.backup2.SCOPE_CATEGORIES
import app.backup2.SCOPE_NOTES
import app.backup2.SCOPE_SETTINGS
import app.cache.CacheDirectories
import app.cache.NotificationHelper
import app.ui.callbacks.ContactsHelper
import calls.ContactCallHelper
import com.google.gson.Gson
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.backup.BackUpModel
import com.zenvovo.phoneapp.data.model.backup.BackupCallLog
import com.zenvovo.phoneapp.data.repo.AssignedContactsRepo
import com.zenvovo.phoneapp.data.repo.CategoriesRepo
import com.zenvovo.phoneapp.data.repo.JoltNotesRepo
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import utils.ViewUtils
import utils.logCrashBreadcrumb
import java.io.File

// Restores a Drive backup: gets the backup zip (the file named in the input data, else the Drive file chosen on the
// restore screen, downloaded from the app's Drive folder), unpacks it into the backup folder and puts back what it holds: categories, assigned
// contacts, notes, call logs (and recently deleted ones) and the settings files. Progress (0-100) is published
// as work progress and in a silent notification.
class RestoreWorker(
    val context: Context,
    params: WorkerParameters,
    private val notificationHelper: NotificationHelper,
    private val googleBackupHelper: GoogleBackupHelper,
    private val backupManager: BackupManager,
    private val gson: Gson,
    private val preference: JoltPreference,
    private val contactsHelper: ContactsHelper,
    private val categoriesRepo: CategoriesRepo,
    private val assignedContactsRepo: AssignedContactsRepo,
    private val notesRepo: JoltNotesRepo,
) : CoroutineWorker(context, params) {

    var notificationBuilder: NotificationCompat.Builder? = null

    override suspend fun doWork(): Result = coroutineScope {
        val channelId = notificationHelper.buildChannelId(BackupWorker.CHANNEL_NAME, true)
        notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.jolt_logo)
            .setContentTitle(context.getString(R.string.restoring_backup))
            .setOnlyAlertOnce(true)
            .setOngoing(true)
        try {
            val zipFile = inputData.getString(KEY_BACKUP_FILE)?.let(::File)?.takeIf { it.isFile }
                ?: downloadBackupFile()
                ?: return@coroutineScope failure(context.getString(R.string.unable_to_download_backup_file))

            val backupDir = CacheDirectories.getAppDirectory()
            CacheDirectories.deleteDirectory(File(backupDir))
            if (!BackupManager.extractZip(zipFile.absolutePath, backupDir)) {
                return@coroutineScope failure(context.getString(R.string.unable_to_read_backup_file))
            }
            val config = File(backupDir, "jolt.config")
            val model = if (config.isFile) gson.fromJson(config.readText(), BackUpModel::class.java) else null
            if (model == null) return@coroutineScope failure(context.getString(R.string.unable_to_read_backup_file))

            restore(model, backupDir)
            preference.setAppRestored(true)
            Result.success(workDataOf(KEY_WORK_RESULT to "WR_SUCCESS"))
        } catch (e: Exception) {
            logCrashBreadcrumb(e, operationName = "restore_backup")
            failure(context.getString(R.string.unable_to_read_backup_file))
        } finally {
            ViewUtils.getNotificationManager(context).cancel(NOTIFICATION_ID)
            notificationBuilder = null
        }
    }

    private suspend fun restore(model: BackUpModel, backupDir: String) {
        val scopes = model.backupScopes ?: BackupManager.getDefaultScopes().toSet()
        if (scopes.contains(SCOPE_CATEGORIES)) model.categories?.let { categoriesRepo.restoreAddCategories(it) }
        if (scopes.contains(SCOPE_ASSIGNED)) model.assignedContacts?.let { assignedContactsRepo.restoreAddAssignedContacts(it) }
        if (scopes.contains(SCOPE_NOTES)) model.notes?.let { notesRepo.restoreAddNotes(it) }
        if (scopes.contains(SCOPE_CALL_LOGS)) {
            model.recentCallLogs?.let { restoreCallLogs(it) }
            model.deletedCallLogs?.let { backupManager.addDeletedCallLogs(it) }
        }
        if (scopes.contains(SCOPE_SETTINGS)) {
            val saved = File(backupDir, "shared_prefs").listFiles()?.map { it.absolutePath }.orEmpty()
            BackupFileCopier.copyFiles("${context.applicationInfo.dataDir}/shared_prefs", saved)
        }
    }

    // Puts the backed-up calls back into the phone's call log, skipping those it already holds
    private fun restoreCallLogs(logs: List<BackupCallLog>) {
        if (logs.isEmpty() || !ContactCallHelper.hasPermission(context, Manifest.permission.WRITE_CALL_LOG)) return
        val existing = mutableSetOf<String>()
        if (ContactCallHelper.hasPermission(context, Manifest.permission.READ_CALL_LOG)) {
            ContactCallHelper.queryWithCursor(
                context,
                CallLog.Calls.CONTENT_URI,
                arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.DATE)
            ) { c -> existing.add("${c.getString(0)}|${c.getLong(1)}") }
        }
        logs.filter { existing.add("${it.phoneNumber}|${it.callDateMillis}") }.forEach { log ->
            val values = ContentValues().apply {
                put(CallLog.Calls.NUMBER, log.phoneNumber)
                put(CallLog.Calls.CACHED_NAME, log.cachedName)
                put(CallLog.Calls.CACHED_PHOTO_URI, log.cachedPhotoUri)
                put(CallLog.Calls.DATE, log.callDateMillis)
                put(CallLog.Calls.DURATION, log.duration)
                put(CallLog.Calls.TYPE, log.type)
                put(CallLog.Calls.PHONE_ACCOUNT_ID, log.phoneAccountId)
                put(CallLog.Calls.FEATURES, log.features)
            }
            try {
                context.contentResolver.insert(CallLog.Calls.CONTENT_URI, values)
            } catch (e: Exception) {
                logCrashBreadcrumb(e, operationName = "restore_call_log")
            }
        }
    }

    // Downloads the chosen backup (its Drive file id in the input data) from the app's Drive folder, reporting the
    // download's progress (RestoreCallback); null when that is not possible.
    private suspend fun CoroutineScope.downloadBackupFile(): File? {
        val fileId = inputData.getString(KEY_FILE_ID) ?: return null
        return DriveFileDownloader2(googleBackupHelper, fileId, RestoreCallback(0, this, this@RestoreWorker)).run()
    }

    // Publishes the progress (0-100) of the current step to the work's observers
    suspend fun reportProgress(progress: Int) {
        setProgress(workDataOf(KEY_PROGRESS to progress))
    }

    private fun failure(message: String): Result =
        Result.failure(workDataOf(KEY_ERROR_MESSAGE to message, KEY_WORK_RESULT to "WR_ERROR"))

    companion object {
        const val KEY_BACKUP_FILE = "backup_file"
        const val KEY_FILE_ID = "file_id"
        const val KEY_PROGRESS = "Progress"
        const val KEY_WORK_RESULT = "WorkResult"
        const val KEY_ERROR_MESSAGE = "error_message"
        const val NOTIFICATION_ID = 986368
    }
}
