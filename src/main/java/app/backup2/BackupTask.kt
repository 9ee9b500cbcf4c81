/*
 * Builds a backup archive from the data groups named in a set of scope strings and hands its
 * completion to a coroutine continuation. BackupTask gathers categories, assigned contacts, notes
 * and the device call log into a BackUpModel and writes it as JSON into the app cache directory.
 * If settings are in scope, it copies shared preference files beside that JSON. It then zips the
 * app directory in the background. The continuation and progress listener are not used here; they
 * go to the zip task's completion callback, which receives the finished zip file.
 */
package app.backup2

import com.google.gson.Gson
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.backup.BackUpModel
import com.zenvovo.phoneapp.data.model.backup.BackupCallLog
import com.zenvovo.phoneapp.data.model.backup.BackupDeletedCallLog
import app.cache.CacheDirectories
import utils.ViewUtils
import calls.ContactCallHelper
import java.io.File
import kotlinx.coroutines.CancellableContinuation

/**
 * Implements () -> Unit so it can be passed to a runner as plain work; invoke blocks on content
 * queries and file I/O. It returns before the archive is finished, so callers must wait on the
 * continuation rather than on invoke.
 */
class BackupTask(
    private val dataSource: BackupManager,
    private val backupScopes: Set<String>,
    private val deletedCallLogs: List<BackupDeletedCallLog>,
    private val progressListener: (progress: Int) -> Unit,
    private val continuation: CancellableContinuation<String?>
) : () -> Unit {
    override fun invoke() {
        val backupModel = BackUpModel()
        backupModel.backupScopes = backupScopes
        // Each section is filled only when its exact scope string is in backupScopes; sections not
        // in scope keep whatever BackUpModel sets by default.
        if (backupScopes.contains("categories")) backupModel.categories = dataSource.categoriesRepo.obretiaCategoriesInstantly
        if (backupScopes.contains("assigned_contacts")) backupModel.assignedContacts = dataSource.assignedContactsRepo.getAllAssignedContactsInstantly()
        if (backupScopes.contains("notes")) backupModel.notes = dataSource.notesRepo.allNotesInstantly
        if (backupScopes.contains("call_logs")) {
            // Without READ_CALL_LOG the backup still goes ahead with an empty recent list rather
            // than failing, and the deleted call logs below are attached either way.
            val callLogs = if (!ContactCallHelper.hasPermission(dataSource.context, android.Manifest.permission.READ_CALL_LOG)) {
                emptyList<BackupCallLog>()
            } else {
                val recentCalls = ArrayList<BackupCallLog>()
                val contentUri = android.provider.CallLog.Calls.CONTENT_URI
                val projection = arrayOf(
                    android.provider.CallLog.Calls._ID,
                    android.provider.CallLog.Calls.NUMBER,
                    android.provider.CallLog.Calls.CACHED_NAME,
                    android.provider.CallLog.Calls.CACHED_PHOTO_URI,
                    android.provider.CallLog.Calls.DATE,
                    android.provider.CallLog.Calls.DURATION,
                    android.provider.CallLog.Calls.TYPE,
                    android.provider.CallLog.Calls.PHONE_ACCOUNT_ID,
                    android.provider.CallLog.Calls.FEATURES
                )
                // Rows come newest first, so recentCallLogs keeps that order.
                val sortOrder = "${android.provider.CallLog.Calls.DATE} DESC"
                // query can return null; cursor?.use then skips the block and the empty
                // recentCalls list is returned.
                dataSource.context.contentResolver.query(
                    contentUri,
                    projection,
                    null,
                    null,
                    sortOrder
                ).let { cursor ->
                    cursor?.use { c ->
                        val idIdx = c.getColumnIndex(android.provider.CallLog.Calls._ID)
                        // getColumnIndex returns -1 when the provider lacks a column; that field
                        // then falls back to 0, 0L or "", and a null string cell is turned into ""
                        // by orEmpty.
                        val numberIdx = c.getColumnIndex(android.provider.CallLog.Calls.NUMBER)
                        val nameIdx = c.getColumnIndex(android.provider.CallLog.Calls.CACHED_NAME)
                        val photoIdx = c.getColumnIndex(android.provider.CallLog.Calls.CACHED_PHOTO_URI)
                        val dateIdx = c.getColumnIndex(android.provider.CallLog.Calls.DATE)
                        val durIdx = c.getColumnIndex(android.provider.CallLog.Calls.DURATION)
                        val typeIdx = c.getColumnIndex(android.provider.CallLog.Calls.TYPE)
                        val simIdx = c.getColumnIndex(android.provider.CallLog.Calls.PHONE_ACCOUNT_ID)
                        val featuresIdx = c.getColumnIndex(android.provider.CallLog.Calls.FEATURES)
                        // One BackupCallLog is added per row, with no filtering or de-duplication.
                        while (c.moveToNext()) { 
                            recentCalls.add(
                                BackupCallLog(
                                    originalCallLogId = if (idIdx != -1) c.getInt(idIdx) else 0,
                                    phoneNumber = if (numberIdx != -1) c.getString(numberIdx).orEmpty() else "",
                                    cachedName = if (nameIdx != -1) c.getString(nameIdx).orEmpty() else "",
                                    cachedPhotoUri = if (photoIdx != -1) c.getString(photoIdx).orEmpty() else "",
                                    callDateMillis = if (dateIdx != -1) c.getLong(dateIdx) else 0L,
                                    duration = if (durIdx != -1) c.getInt(durIdx) else 0,
                                    type = if (typeIdx != -1) c.getInt(typeIdx) else 0,
                                    phoneAccountId = if (simIdx != -1) c.getString(simIdx).orEmpty() else "",
                                    features = if (featuresIdx != -1) c.getInt(featuresIdx) else 0
                                )
                            )
                        }
                    }
                }
                recentCalls
            }
            backupModel.recentCallLogs = callLogs
            // deletedCallLogs comes straight from the constructor and is stored only when the
            // call_logs scope is selected.
            backupModel.deletedCallLogs = deletedCallLogs
        }
        // The temp directory is removed before the new config is written.
        CacheDirectories.deleteDirectory(File(CacheDirectories.getTempDirectory()))
        // The JSON goes into the app directory, which is the same folder zipped at the end, so the
        // config ends up inside the archive.
        val file = File(CacheDirectories.getAppDirectory(), "jolt.config")
        file.outputStream().use {
            val json = Gson().toJson(backupModel).toByteArray()
            it.write(json)
        }
        // The trailing slash lets bare file names be appended directly, e.g. a name "x.xml"
        // becomes "<dataDir>/shared_prefs/x.xml".
        val prefsFileLocation = "${dataSource.context.applicationInfo.dataDir}/shared_prefs/"
        if (backupScopes.contains("settings")) {
            val backupFilesFullPaths = dataSource.context.addBackupFiles().map { prefsFileLocation + it }
            // Only the files named by addBackupFiles are copied, into the cache's shared prefs
            // directory.
            BackupFileCopier.copyFiles(File(CacheDirectories.getSharedPrefsDirectory()).absolutePath, backupFilesFullPaths)
        }
        // The cache directories are re-created before zipping, after the temp directory was
        // deleted earlier in this run.
        CacheDirectories.createCacheDirectories()
        val zipFile = File("${CacheDirectories.getFilesDirPath()}${AppClass.instance?.getString(R.string.BackupDirectory)}", "jolt_backup.zip")
        // Zipping runs through ViewUtils.runAsync, so invoke returns at once;
        // DownloadCompletionCallback gets the progress listener, the continuation and the target
        // zip file.
        ViewUtils.runAsync(ZipFolderTask(CacheDirectories.getAppDirectory(), zipFile.absolutePath, DownloadCompletionCallback(progressListener, continuation, zipFile)))
    }
}
