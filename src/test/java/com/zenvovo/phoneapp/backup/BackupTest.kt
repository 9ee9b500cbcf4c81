package com.zenvovo.phoneapp.backup

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.os.Looper
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.backup2.BACKUP_WORKER_SCHEDULED
import app.backup2.DownloadCompletionCallback
import app.backup2.ZipFolderTask
import com.zenvovo.phoneapp.background.BackupWorker
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.activities.MySettingsActivity
import com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup
import com.zenvovo.phoneapp.ui.activities.backup.RestoreBackupActivity
import com.zenvovo.phoneapp.data.model.AssignedContacts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import server.ReplacementServer
import java.util.concurrent.TimeUnit
import java.io.File
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import com.zenvovo.phoneapp.data.model.notes.JoltNotes
import com.zenvovo.phoneapp.data.room.DhunDb
import kotlinx.coroutines.Dispatchers
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.zenvovo.phoneapp.background.RestoreWorker
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    private lateinit var server: ReplacementServer

    @Before
    fun startDrive() {
        server = ReplacementServer.start()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("drive_root_url", server.rootUrl).commit()
    }

    @After
    fun stopDrive() {
        server.stop()
        forgetAppSingletons(app)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Settings' "Backup & restore" opens the backup screen
    private fun openBackupFromSettings(): GoogleDriveBackup {
        val settings = Robolectric.buildActivity(MySettingsActivity::class.java).setup().get()
        idle()
        val page = settings.supportFragmentManager.findFragmentById(R.id.settings_container) as PreferenceFragmentCompat
        page.findPreference<Preference>("backup_restore")!!.performClick()
        val intent = shadowOf(settings as Activity).nextStartedActivity
        assertEquals(GoogleDriveBackup::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(GoogleDriveBackup::class.java, intent).setup().get().also { idle() }
    }

    private fun GoogleDriveBackup.clickPrimary() {
        binding.primaryButton.performClick()
        idle()
    }

    @Test
    fun signedInTheScreenSchedulesTheBackupAtTheChosenFrequencyAndBackUpNowRunsIt() {
        AccountManager.get(app).addAccountExplicitly(Account("tester@example.com", "com.google"), null, null)
        val backup = openBackupFromSettings()
        assertEquals("Sign in with Google", backup.binding.primaryButton.text.toString())

        backup.clickPrimary()
        assertEquals("tester@example.com", backup.binding.titleText.text.toString())
        assertEquals("Back up now", backup.binding.primaryButton.text.toString())
        val workManager = WorkManager.getInstance(app)
        val periodic = workManager.getWorkInfosForUniqueWork(BACKUP_WORKER_SCHEDULED).get().single()
        assertEquals(TimeUnit.HOURS.toMillis(24), periodic.periodicityInfo!!.repeatIntervalMillis)

        // another frequency from the screen's dialog replaces the schedule; "when I tap Back up now" drops it
        fun choose(label: String) {
            backup.binding.tertiaryButton.performClick()
            idle()
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
            list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
            idle()
        }
        choose("Weekly")
        assertEquals(TimeUnit.DAYS.toMillis(7), workManager.getWorkInfosForUniqueWork(BACKUP_WORKER_SCHEDULED).get()
            .single { !it.state.isFinished }.periodicityInfo!!.repeatIntervalMillis)
        assertEquals("Back up: Weekly", backup.binding.tertiaryButton.text.toString())
        choose("When I tap \"Back up now\"")
        assertTrue(workManager.getWorkInfosForUniqueWork(BACKUP_WORKER_SCHEDULED).get().all { it.state.isFinished })

        backup.clickPrimary()
        val now = workManager.getWorkInfosForUniqueWork(GoogleDriveBackup.BACKUP_NOW).get().single()
        assertEquals(setOf(BackupWorker::class.java.name), now.tags)
    }

    // What BackupWorker does (other tests' WorkManagers share the work database here, so the test runs its two
    // steps itself): the zip of the chosen data goes to Drive's app folder; a second backup replaces the first.
    @Test
    fun theBackupZipHoldingTheSavedNoteIsUploadedToTheAppFolderAndReplacedByTheNextOne() {
        AccountManager.get(app).addAccountExplicitly(Account("tester@example.com", "com.google"), null, null)
        runBlocking { DhunDb.getDatabase(app).joltNotesDao().insertNoteForId(JoltNotes(title = "Pay rent", note = "before noon")) }
        val backup = openBackupFromSettings()
        backup.clickPrimary()
        repeat(2) {
            val result = runBlocking {
                backup.googleDriveHelper.uploadToDrive(backup.backupHelper.performBackup {}!!) {}
            }
            assertTrue(result.errorMessage, result.allSuccess)
        }
        val file = server.driveFiles.values.single()
        assertEquals(listOf("appDataFolder"), file.parents)
        assertEquals("jolt_backup.zip", file.name)
        val entries = ZipInputStream(file.content.inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.associate { it.name to zip.readBytes().decodeToString() }
        }
        assertTrue(entries.entries.single { it.key.endsWith("jolt.config") }.value.contains("Pay rent"))
    }

    // After a backup and the app's data cleared, the backup screen's restore lists the backup on Drive and
    // RestoreWorker brings the notes and the contacts' assignments back
    @Test
    fun restoreListsTheBackupOnDriveAndBringsTheNotesAndContactsBack() {
        AccountManager.get(app).addAccountExplicitly(Account("tester@example.com", "com.google"), null, null)
        val backup = openBackupFromSettings()
        backup.clickPrimary()
        val data = backup.backupHelper
        runBlocking(Dispatchers.IO) {
            data.notesRepo.addNotes(JoltNotes(title = "Pay rent", note = "before noon"))
            data.assignedContactsRepo.addAssignedContacts(AssignedContacts(contact_name = "Alice", contact_number = "5550101", contact_id = "1"))
            assertTrue(backup.googleDriveHelper.uploadToDrive(data.performBackup {}!!) {}.allSuccess)
            data.notesRepo.deleteJoltNotes(data.notesRepo.allNotesInstantly!!)
            data.assignedContactsRepo.removeMultipleAssignedContacts(data.assignedContactsRepo.getAllAssignedContactsInstantly())
        }
        assertTrue(runBlocking(Dispatchers.IO) { data.notesRepo.allNotesInstantly!!.isEmpty() })

        backup.binding.secondaryButton.performClick()
        val intent = shadowOf(backup as Activity).nextStartedActivity
        val restore = Robolectric.buildActivity(RestoreBackupActivity::class.java, intent).setup().get()
        awaitTrue { restore.binding.loadBackup.isEnabled }
        assertEquals("tester@example.com", restore.binding.email.text.toString())
        assertTrue(restore.binding.driveInfo.text.startsWith("Backup of"))
        restore.binding.loadBackup.performClick()
        // the restore it enqueued (other tests' WorkManagers share the work database here, so the test runs it itself)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(RestoreBackupActivity.RESTORE_BACKUP).get().single()
        val input = runBlocking(Dispatchers.IO) { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input }
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(work.id, input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), app.workerFactory,
            { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() })
        val worker = app.workerFactory.createWorker(app, RestoreWorker::class.java.name, params) as RestoreWorker
        val result = runBlocking { worker.doWork() }
        assertEquals(result.outputData.getString(RestoreWorker.KEY_ERROR_MESSAGE), "WR_SUCCESS", result.outputData.getString(RestoreWorker.KEY_WORK_RESULT))
        runBlocking(Dispatchers.IO) {
            assertEquals(listOf("Pay rent"), data.notesRepo.allNotesInstantly!!.map { it.title })
            assertEquals(listOf("Alice"), data.assignedContactsRepo.getAllAssignedContactsInstantly().map { it.contact_name })
        }
    }

    // The backup's zip is told done (100 %, which resumes the upload with its path) only once the archive is whole
    @Test
    fun theBackupZipIsWholeWhenItsProgressReachesTheEnd() {
        val folder = File(app.cacheDir, "to_zip").apply { mkdirs() }
        File(folder, "jolt.config").writeText("{}")
        File(folder, "settings.xml").writeText("<map/>")
        val zip = File(app.cacheDir, "jolt_backup.zip")
        var entriesAtTheEnd: List<String>? = null
        val path = runBlocking {
            suspendCancellableCoroutine<Any?> { done ->
                ZipFolderTask(folder.path, zip.path, DownloadCompletionCallback({ percent: Int ->
                    if (percent == 100) entriesAtTheEnd = runCatching { ZipFile(zip).use { archive -> archive.entries().toList().map { it.name }.sorted() } }.getOrNull()
                }, done, zip)).invoke()
            }
        }
        assertEquals(zip.absolutePath, path)
        assertEquals(listOf("jolt.config", "settings.xml"), entriesAtTheEnd)
    }

    @Test
    fun withNoAccountSignInFailsAndNothingIsUploaded() {
        val backup = openBackupFromSettings()
        backup.clickPrimary()
        awaitTrue { ShadowToast.getLatestToast() != null }
        assertEquals("Unable to get your google accounts", ShadowToast.getTextOfLatestToast())
        assertEquals("Sign in with Google", backup.binding.primaryButton.text.toString())
        assertTrue(server.driveFiles.isEmpty())
    }
}
