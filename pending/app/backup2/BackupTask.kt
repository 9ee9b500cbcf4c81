package app.backup2

import com.google.gson.Gson
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.backup.BackUpModel
import com.zenvovo.phoneapp.data.model.backup.BackupDeletedCallLog
import app.cache.CacheDirectories
import utils.ViewUtils
import calls.ContactCallHelper
import java.io.File
import kotlinx.coroutines.CancellableContinuation

class BackupTask(
    private val dataSource: BackupManager,
    private val backupScopes: Set<String>,
    private val deletedCallLogs: List<BackupDeletedCallLog>,
    private val progressListener: (progress: Int) -> Unit,
    private val continuation: CancellableContinuation<Boolean>
) : () -> Unit {
    override fun invoke() {
        val backupModel = BackUpModel()
        backupModel.backupScopes = backupScopes
        if (backupScopes.contains("categories")) backupModel.categories = dataSource.categoriesRepo.getObretiaCategoriesInstantly()
        if (backupScopes.contains("assigned_contacts")) backupModel.assignedContacts = dataSource.assignedContactsRepo.getAllAssignedContactsInstantly()
        if (backupScopes.contains("notes")) backupModel.notes = dataSource.notesRepo.getAllNotesInstantly()
        if (backupScopes.contains("call_logs")) {
            val callLogs = if (!ContactCallHelper.hasPermission(dataSource.context, android.Manifest.permission.READ_CALL_LOG)) {
                emptyList<Call>()
            } else {
                val recentCalls = ArrayList<Call>()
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
                val sortOrder = "${android.provider.CallLog.Calls.DATE} DESC"
                ContactCallHelper.queryCursor(
                    dataSource.context,
                    contentUri,
                    projection,
                    null,
                    null,
                    sortOrder
                ) { cursor ->
                    cursor?.use { c ->
                        val idIdx = c.getColumnIndex(android.provider.CallLog.Calls._ID)
                        val numberIdx = c.getColumnIndex(android.provider.CallLog.Calls.NUMBER)
                        val nameIdx = c.getColumnIndex(android.provider.CallLog.Calls.CACHED_NAME)
                        val photoIdx = c.getColumnIndex(android.provider.CallLog.Calls.CACHED_PHOTO_URI)
                        val dateIdx = c.getColumnIndex(android.provider.CallLog.Calls.DATE)
                        val durIdx = c.getColumnIndex(android.provider.CallLog.Calls.DURATION)
                        val typeIdx = c.getColumnIndex(android.provider.CallLog.Calls.TYPE)
                        val simIdx = c.getColumnIndex(android.provider.CallLog.Calls.PHONE_ACCOUNT_ID)
                        val featuresIdx = c.getColumnIndex(android.provider.CallLog.Calls.FEATURES)
                        while (c.moveToNext()) { 
                            recentCalls.add(
                                Call(
                                    id = if (idIdx != -1) c.getString(idIdx) else null,
                                    number = if (numberIdx != -1) c.getString(numberIdx) else null,
                                    name = if (nameIdx != -1) c.getString(nameIdx) else null,
                                    photo = if (photoIdx != -1) c.getString(photoIdx) else null,
                                    date = if (dateIdx != -1) c.getLong(dateIdx) else 0L,
                                    duration = if (durIdx != -1) c.getString(durIdx) else "0",
                                    type = if (typeIdx != -1) c.getInt(typeIdx) else 0,
                                    simId = if (simIdx != -1) c.getString(simIdx) else null,
                                    createdAt = if (dateIdx != -1) c.getLong(dateIdx) else 0L,
                                    features = if (featuresIdx != -1) c.getInt(featuresIdx) else 0
                                )
                            )
                        }
                    }
                }
                recentCalls
            }
            backupModel.recentCallLogs = callLogs
            backupModel.deletedCallLogs = deletedCallLogs
        }
        CacheDirectories.deleteDirectory(File(CacheDirectories.getTempDirectory()))
        val file = File(CacheDirectories.getAppDirectory(), "jolt.config")
        file.outputStream().use {
            val json = Gson().toJson(backupModel).toByteArray()
            it.write(json)
        }
        val prefsFileLocation = "${dataSource.context.applicationInfo.dataDir}/shared_prefs/"
        if (backupScopes.contains("settings")) {
            val backupFilesFullPaths = BackupFileCopier.getBackupFileNames(dataSource.context).map { prefsFileLocation + it }
            BackupFileCopier.copyFiles(File(CacheDirectories.getSharedPrefsDirectory()).absolutePath, backupFilesFullPaths)
        }
        CacheDirectories.createCacheDirectories()
        val zipFile = File("${CacheDirectories.getFilesDirPath()}${AppClass.instance?.getString(R.string.BackupDirectory)}", "jolt_backup.zip")
        ViewUtils.runOnBackground(ZipFolderTask(CacheDirectories.getAppDirectory(), zipFile.absolutePath, DownloadCompletionCallback(progressListener, continuation, zipFile)))
    }
}
