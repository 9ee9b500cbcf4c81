/*
 * Holds the backup feature's support logic for the app: building a backup, labelling settings,
 * scheduling periodic backups and merging restored deleted-call records. performBackup reads the
 * selected scopes and, when call logs are included, snapshots recently deleted call logs before
 * handing everything to a BackupTask run through ViewUtils.runAsync. scheduleBackupWork turns the
 * stored frequency and network choice into a WorkManager periodic request, replacing any earlier
 * one under the same unique name. During a restore, extractZip unpacks the archive and
 * addDeletedCallLogs merges incoming deleted-call records without duplicating ones already stored.
 */
package app.backup2

import android.content.SharedPreferences
import android.telephony.PhoneNumberUtils
import androidx.preference.PreferenceManager
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.di.BaseApplication
import export.VcfExporter
import utils.ViewUtils
import utils.logCrashBreadcrumb
import app.util.Hasher
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.background.BackupWorker
import com.zenvovo.phoneapp.data.model.RecentlyDeletedCallLog
import com.zenvovo.phoneapp.data.model.backup.BackupDeletedCallLog
import com.zenvovo.phoneapp.data.model.backup.BackupResult
import com.zenvovo.phoneapp.data.repo.AssignedContactsRepo
import com.zenvovo.phoneapp.data.repo.CategoriesRepo
import com.zenvovo.phoneapp.data.repo.JoltNotesRepo
import com.zenvovo.phoneapp.data.repo.RecentlyDeletedCallLogRepo
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import com.zenvovo.phoneapp.utils.utilities.DhunUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import kotlin.coroutines.resume

/**
 * The constructor parameters util and vcfExporter are not stored as properties, so no method here
 * can reach them.
 */
class BackupManager(
    val context: BaseApplication,
    util: DhunUtil,
    private val joltPreference: JoltPreference,
    val categoriesRepo: CategoriesRepo,
    val assignedContactsRepo: AssignedContactsRepo,
    val notesRepo: JoltNotesRepo,
    vcfExporter: VcfExporter,
    private val recentlyDeletedCallLogRepo: RecentlyDeletedCallLogRepo,
) {

    /**
     * Default shared preferences hold the frequency and Wi-Fi/cellular choices read by
     * scheduleBackupWork, while scopes and the last result live in joltPreference's stores.
     */
    val prefs: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    companion object {
        // Builds the identity used to detect duplicate deleted-call records; two records match
        // only when all five parts are equal, joined with "|" so the parts stay in a fixed order.
        private fun makeCallKey(
            phoneNumber: String,
            callDateMillis: Long,
            duration: Int,
            type: Int,
            accountId: String
        ): String {
            // The phone number goes through Hasher.hash first, and that output is then passed
            // through PhoneNumberUtils.normalizeNumber, so keys never contain the raw number.
            val normalizedPhone = PhoneNumberUtils.normalizeNumber(Hasher.hash(phoneNumber))
            return listOf(normalizedPhone, callDateMillis.toString(), duration.toString(), type.toString(), accountId).joinToString("|")
        }

        // Resumes with true once every entry has been written, or with false after any exception,
        // so callers get no exception from it.
        suspend fun extractZip(zipFilePath: String, destDirectory: String): Boolean =
            suspendCancellableCoroutine { cont ->
                try {
                    // Open the zip file
                    val zipFile = File(zipFilePath)
                    val destDir = File(destDirectory)
                    // Create destination directory if not exists
                    destDir.mkdirs()
                    // Entries are copied in chunks of 1024 bytes; each read returns the byte count
                    // actually filled.
                    val buffer = ByteArray(1024)
                    val zipInputStream = ZipInputStream(zipFile.inputStream())

                    var zipEntry = zipInputStream.getNextEntry()
                    while (zipEntry != null) {
                        // Entry names come from the archive itself and can contain "../" segments.
                        val outputFile = File(destDir, zipEntry.name)

                        // Refuse entries that would be written outside the destination directory
                        val destPath = destDir.canonicalPath
                        val outputPath = outputFile.canonicalPath
                        // Comparing canonical paths rejects any entry that resolves outside
                        // destDir; the separator suffix stops a sibling such as "/data/out2"
                        // passing a prefix check for "/data/out".
                        if (outputPath != destPath && !outputPath.startsWith(destPath + File.separator)) {
                            // Thrown inside the try, so an unsafe entry ends extraction with
                            // false; files already written for earlier entries stay on disk.
                            throw SecurityException("Zip entry is outside of the target directory: ${zipEntry.name}")
                        }

                        // If it's a directory, create it
                        if (zipEntry.isDirectory) {
                            outputFile.mkdirs()
                        } else {
                            // If it's a file, create parent directories and write the file
                            outputFile.parentFile?.mkdirs()

                            outputFile.outputStream().use { outputStream ->
                                var length: Int

                                // read returns -1 at the end of the current entry, which ends this
                                // loop and moves on to the next entry.
                                while (zipInputStream.read(buffer)
                                        .also { length = it } > 0
                                ) {
                                    outputStream.write(buffer, 0, length)
                                }
                            }

                        }
                        // Move to the next entry
                        zipEntry = zipInputStream.getNextEntry()
                    }
                    zipInputStream.closeEntry()
                    zipInputStream.close()

                    cont.resume(true)
                } catch (e: Exception) {
                    // The archive's existence and size are recorded with the crash report to tell
                    // a missing or empty file apart from a corrupt one.
                    val crashAttrs = mapOf(
                        "backup_restore_zip_exists" to File(zipFilePath).exists(),
                        "backup_restore_zip_size" to File(zipFilePath).length(),
                    )
                    logCrashBreadcrumb(
                        e,
                        operationName = "extract_zip",
                        attributes = crashAttrs,
                    )
                    cont.resume(false)
                }
            }

        // Every scope, in a fixed order, used when no selection has been made.
        fun getDefaultScopes() =
            listOf(SCOPE_SETTINGS, SCOPE_CATEGORIES, SCOPE_ASSIGNED, SCOPE_NOTES, SCOPE_CALL_LOGS)
    }

    /**
     * Returns the value BackupTask resumes the continuation with, or null if starting the task
     * throws.
     */
    suspend fun performBackup(onProgressUpdate: (Int) -> Unit): String? {
        val selectedScopes = getSelectedScopes()
        // Taken before suspending, since getAllDeletedLogsSnapshot is itself a suspend call and
        // cannot run inside the suspendCancellableCoroutine block.
        val deletedRecentlyCallLogs =
            if (selectedScopes.contains(SCOPE_CALL_LOGS)) recentlyDeletedCallLogRepo.getAllDeletedLogsSnapshot() else emptyList()
        return suspendCancellableCoroutine { cont ->
            try {
                ViewUtils.runAsync(
                    BackupTask(
                        dataSource = this,
                        backupScopes = selectedScopes,
                        deletedCallLogs = deletedRecentlyCallLogs,
                        progressListener = onProgressUpdate,
                        continuation = cont,
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                logCrashBreadcrumb(
                    e,
                    operationName = "create_backup_file",
                )
                // The catch only covers exceptions thrown while building or launching the task;
                // outside this branch the coroutine waits for BackupTask to resume cont.
                cont.resume(null)
            }
        }
    }


    /**
     * Any value outside the five known frequencies gets the blank label.
     */
    fun getFrequencyLabel(frequency: Int) = when (frequency) {
        FREQUENCY_ON_BACKUP_NOW -> context.getString(R.string.when_i_tap_backup_now)
        FREQUENCY_DAILY -> context.getString(R.string.daily)
        FREQUENCY_WEEKLY -> context.getString(R.string.weekly)
        FREQUENCY_MONTHLY -> context.getString(R.string.monthly)
        FREQUENCY_NEVER -> context.getString(R.string.never)
        else -> context.getString(R.string.blank_text)
    }

    fun getScopeLabel(scope: String): String {
        return when (scope) {
            SCOPE_SETTINGS -> context.getString(R.string.settings)
            SCOPE_CATEGORIES -> context.getString(R.string.categories)
            SCOPE_ASSIGNED -> context.getString(R.string.assigned_contacts)
            SCOPE_NOTES -> context.getString(R.string.note)
            SCOPE_CALL_LOGS -> context.getString(R.string.call_logs)
            else -> context.getString(R.string.blank_text)
        }
    }

    fun getWifiCellularLabel(info: Int): String {
        return when (info) {
            WIFI_CELLULAR_WIFI_ONLY -> context.getString(R.string.only_wifi)
            WIFI_CELLULAR_WIFI_AND_CELLULAR -> context.getString(R.string.wifi_cellular)
            else -> context.getString(R.string.blank_text)
        }
    }

    /**
     * Returns null when no result was ever stored; otherwise the stored JSON is parsed back with
     * the shared Gson instance.
     */
    fun getBackupResult(): BackupResult? {
        val json = joltPreference.backupPreferences.value.getString(BACKUP_RESULT, null) ?: return null
        return joltPreference.gson.fromJson(json, BackupResult::class.java)
    }

    /**
     * The returned set is a copy, since a set returned by SharedPreferences.getStringSet must not
     * be modified; the elvis covers a null from the store.
     */
    fun getSelectedScopes(): Set<String> =
        joltPreference.sharedPreferences.getStringSet("BACKUP_SCOPES", joltPreference.defaultBackupScopes)?.toSet()
            ?: joltPreference.defaultBackupScopes

    /**
     * An empty list returns early without reading the repository.
     */
    suspend fun addDeletedCallLogs(logs: List<BackupDeletedCallLog>) {
        if (logs.isEmpty()) return

        // Seeded with keys of records already stored, so restored duplicates are skipped.
        val existingKeys: MutableSet<String> = mutableSetOf<String>().apply {
            recentlyDeletedCallLogRepo.getAllDeletedLogsSnapshot().forEach {
                add(makeCallKey(it.phoneNumber, it.callDateMillis, it.duration, it.type, it.phoneAccountId))
            }
        }

        val deduplicatedRecentlyDeleted = mutableListOf<RecentlyDeletedCallLog>()
        logs.forEach { log ->
            val key = makeCallKey(log.phoneNumber, log.callDateMillis, log.duration, log.type, log.phoneAccountId)
            // add returns false for a key already present, which also drops repeats inside logs
            // itself; for example, two incoming copies of the same call with none stored keep only
            // the first.
            if (existingKeys.add(key)) {
                deduplicatedRecentlyDeleted += RecentlyDeletedCallLog(
                    originalCallLogId = log.originalCallLogId,
                    phoneNumber = log.phoneNumber,
                    cachedName = log.cachedName,
                    cachedPhotoUri = log.cachedPhotoUri,
                    callDateMillis = log.callDateMillis,
                    duration = log.duration,
                    type = log.type,
                    phoneAccountId = log.phoneAccountId,
                    features = log.features,
                    deletedAtMillis = log.deletedAtMillis,
                )
            }
        }
        // Only the new records are inserted, as RecentlyDeletedCallLog copies of the incoming
        // fields.
        recentlyDeletedCallLogRepo.addDeletedLogs(deduplicatedRecentlyDeleted)
    }

    fun scheduleBackupWork() {
        val workManager = WorkManager.getInstance(context)
        // Defaults to daily when no frequency is stored.
        val intervalSpan = prefs.getInt(BACKUP_FREQUENCY, FREQUENCY_DAILY)
        val networkType =
            if (prefs.getInt(WIFI_CELLULAR_INFO, WIFI_CELLULAR_WIFI_AND_CELLULAR) == WIFI_CELLULAR_WIFI_ONLY)
                // Wi-Fi only maps to an unmetered network; every other value allows any
                // connection.
                NetworkType.UNMETERED
            else
                NetworkType.CONNECTED

        // Existing scheduled work is cancelled first, so choosing on-demand or never leaves
        // nothing scheduled.
        workManager.cancelUniqueWork(BACKUP_WORKER_SCHEDULED)
        if (intervalSpan == FREQUENCY_ON_BACKUP_NOW || intervalSpan == FREQUENCY_NEVER) {
            return
        }

        // Starts at 24 and keeps that value for daily or any unlisted frequency, giving 24 hours;
        // weekly becomes 7 days and monthly 30 days.
        var time: Long = 24
        when (prefs.getInt(BACKUP_FREQUENCY, FREQUENCY_DAILY)) {
            FREQUENCY_WEEKLY -> {
                time = 7
            }
            FREQUENCY_MONTHLY -> {
                time = 30
            }
        }

        // Days for weekly and monthly, hours for everything else, so the number and unit stay
        // paired as above.
        val intervalTimeTypeUnit = when (prefs.getInt(BACKUP_FREQUENCY, FREQUENCY_DAILY)) {
            FREQUENCY_WEEKLY, FREQUENCY_MONTHLY -> {
                TimeUnit.DAYS
            }
            FREQUENCY_DAILY -> {
                TimeUnit.HOURS
            }
            else -> {
                TimeUnit.HOURS
            }
        }


        // The initial delay equals the interval, so the first run comes one full period after
        // scheduling, for example 7 days for weekly.
        val request = PeriodicWorkRequestBuilder<BackupWorker>(
            repeatInterval = time,
            repeatIntervalTimeUnit = intervalTimeTypeUnit,
        )
            .setInitialDelay(time, intervalTimeTypeUnit)
            .setConstraints(
                constraints = Constraints.Builder()
                    .setRequiredNetworkType(networkType)
                    .build()
            )
            .addTag(BACKUP_WORKER_SCHEDULED)
            .build()

        // UPDATE replaces a request still enqueued under the same name instead of adding a second
        // one.
        workManager.enqueueUniquePeriodicWork(
            uniqueWorkName = BACKUP_WORKER_SCHEDULED,
            existingPeriodicWorkPolicy = ExistingPeriodicWorkPolicy.UPDATE,
            request = request
        )
    }

    /**
     * Passing null stores a null string, which SharedPreferences treats as removing the key, so
     * getBackupResult then returns null.
     */
    fun setBackupResult(result: BackupResult?) {
        val settings = joltPreference.backupPreferences.value.edit()
        settings.putString(
            BACKUP_RESULT,
            result?.run(joltPreference.gson::toJson)
        )
        settings.apply()
        settings.apply()
    }
}
