package com.zenvovo.phoneapp.ui.activities.backup

import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.Formatter
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.backup.RestoreBackupBase
import app.backup.RestoreProgressCallback
import app.backup.signIn
import app.backup2.GoogleBackupHelper
import app.backup2.ListAppDataTask
import app.ui.binding.RestoreBackupBinding
import app.util.applyEdgeToEdge
import com.google.api.services.drive.model.FileList
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.background.RestoreWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import utils.ViewUtils
import utils.showToast

// Restore (GoogleDriveBackup's restore button): signs in with the device's Google account, lists the backup kept in
// the app's Drive folder, and restores it through RestoreWorker (download, then the app's data put back).
class RestoreBackupActivity : RestoreBackupBase() {

    lateinit var googleDriveHelper: GoogleBackupHelper
    lateinit var binding: RestoreBackupBinding
    var blockBack = false
    private var backupFileId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RestoreBackupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar, getString(R.string.restore_backup))
        applyEdgeToEdge(binding.root, true)
        binding.changeAccount.setOnClickListener(app.backup.ChangeAccountClickListener(this, binding))
        binding.loadBackup.setOnClickListener { restore() }
        binding.skip.setOnClickListener { finish() }
        binding.loadBackup.isEnabled = false
        if (settings.getGoogleData() != null) onAuthorizedOrSignIn() else lifecycleScope.launch { signIn() }
    }

    private fun onAuthorizedOrSignIn() = googleDriveHelper.requestDriveScope { granted, _ -> onAuthorized(granted) }

    // Drive access asked after sign-in (RestoreBackupResultHandler): lists the backups in the app's Drive folder
    fun onAuthorized(granted: Boolean) = runOnUiThread {
        if (!granted) return@runOnUiThread showToast(getString(R.string.please_allow_the_permission_for_google_drive_backup))
        settings.sharedPreferences.edit().putBoolean("DRIVE_AUTHORIZED", true).apply()
        binding.email.text = settings.getGoogleData()?.email
        setLoading(true)
        ViewUtils.runAsync { ListAppDataTask(googleDriveHelper) { list: Any? -> runOnUiThread { showBackup(list as FileList?) } }.invoke() }
    }

    private fun showBackup(list: FileList?) {
        setLoading(false)
        val backup = list?.files?.firstOrNull()
        backupFileId = backup?.id
        binding.loadBackup.isEnabled = backup != null
        binding.driveInfo.text = backup?.let {
            getString(R.string.backup_of, DateFormat.getDateFormat(this).format(java.util.Date(it.modifiedTime.value)))
        } ?: getString(R.string.no_backup_found)
        binding.sizeInfo.text = backup?.getSize()?.let { Formatter.formatShortFileSize(this, it) }.orEmpty()
    }

    private fun restore() {
        val fileId = backupFileId ?: return
        val request = OneTimeWorkRequest.Builder(RestoreWorker::class.java)
            .setInputData(workDataOf(RestoreWorker.KEY_FILE_ID to fileId)).build()
        val workManager = WorkManager.getInstance(this)
        workManager.enqueueUniqueWork(RESTORE_BACKUP, ExistingWorkPolicy.KEEP, request)
        workManager.getWorkInfosForUniqueWorkLiveData(RESTORE_BACKUP).observe(this, RestoreProgressCallback(this)::invoke)
    }

    fun setLoading(loading: Boolean) {
        binding.progress.isVisible = loading
        binding.changeAccount.isEnabled = !loading
        binding.loadBackup.isEnabled = !loading && backupFileId != null
    }

    fun onRestoreSuccess() {
        showToast(getString(R.string.backup_restored))
        finish()
    }

    // Change account: forgets the signed-in account and signs in again (ChangeAccountClickListener launches it)
    class RestoreLoadCoroutine(val activity: RestoreBackupActivity, val binding: RestoreBackupBinding) :
        suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            activity.googleDriveHelper.clearSignInData()
            binding.email.text = ""
            activity.signIn()
        }
    }

    companion object {
        const val RESTORE_BACKUP = "RESTORE_BACKUP"
    }
}
