package com.zenvovo.phoneapp.ui.activities.backup

import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.Formatter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.backup.BackupFrequencyClickListener
import app.backup.DriveBackupResultCallback
import app.backup2.BACKUP_FREQUENCY
import app.backup2.FREQUENCY_DAILY
import app.backup2.FREQUENCY_MONTHLY
import app.backup2.FREQUENCY_NEVER
import app.backup2.FREQUENCY_ON_BACKUP_NOW
import app.backup2.FREQUENCY_WEEKLY
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.backup.GoogleDriveBackupBase
import app.backup2.BackupManager
import app.backup2.GoogleBackupHelper
import app.ui.binding.GoogleDriveBackupBinding
import app.util.applyEdgeToEdge
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.background.BackupWorker
import kotlinx.coroutines.launch
import utils.showToast

// Backup & restore (settings): signs in with the device's Google account and authorizes Drive's app folder, backs
// the app's data up now (BackupWorker) and shows the last backup's date and size.
class GoogleDriveBackup : GoogleDriveBackupBase() {

    lateinit var googleDriveHelper: GoogleBackupHelper
    lateinit var backupHelper: BackupManager
    lateinit var binding: GoogleDriveBackupBinding
    lateinit var authLauncher: ActivityResultLauncher<IntentSenderRequest>
    var blockBack = false

    // Whether Drive access was granted (read by the Drive tasks before they reach Drive)
    inner class BackupSettings {
        var isEnabled: Boolean
            get() = settings.sharedPreferences.getBoolean("DRIVE_AUTHORIZED", false)
            set(value) = settings.sharedPreferences.edit().putBoolean("DRIVE_AUTHORIZED", value).apply()
    }

    val backupSettings = BackupSettings()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GoogleDriveBackupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.includedBar.toolbar, getString(R.string.backup_restore))
        applyEdgeToEdge(binding.root, true)
        authLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { updateUi() }
        binding.primaryButton.setOnClickListener { if (isSignedIn()) backupNow() else signIn() }
        binding.tertiaryButton.setOnClickListener { chooseFrequency() }
        binding.secondaryButton.setOnClickListener { openRestore() }
        updateUi()
    }

    fun isSignedIn() = settings.getGoogleData() != null && backupSettings.isEnabled

    private fun signIn() {
        showProgress()
        lifecycleScope.launch {
            googleDriveHelper.fetchCredential(this@GoogleDriveBackup, false, DriveBackupResultCallback(this@GoogleDriveBackup))
            if (!isSignedIn()) finishSignIn()
        }
    }

    private fun backupNow() {
        val request = OneTimeWorkRequest.Builder(BackupWorker::class.java).build()
        val workManager = WorkManager.getInstance(this)
        workManager.enqueueUniqueWork(BACKUP_NOW, ExistingWorkPolicy.KEEP, request)
        blockBack = true
        showProgress()
        workManager.getWorkInfosForUniqueWorkLiveData(BACKUP_NOW).observe(this) { infos ->
            val info = infos?.lastOrNull()
            if (info == null || !info.state.isFinished) return@observe
            blockBack = false
            finishSignIn()
            binding.statusText.text = if (info.state == WorkInfo.State.SUCCEEDED) getString(R.string.backup_done)
            else info.outputData.getString(BackupWorker.KEY_ERROR_MESSAGE)
            updateUi()
        }
    }

    // The restore button (kind 2 of the lambda group pending/app/handlers/ActionClickListener.kt)
    private fun openRestore() = startActivity(Intent(this, RestoreBackupActivity::class.java))

    // How often the periodic backup runs (BackupFrequencyClickListener saves the choice and schedules it)
    private fun chooseFrequency() {
        val frequencies = listOf(FREQUENCY_ON_BACKUP_NOW, FREQUENCY_DAILY, FREQUENCY_WEEKLY, FREQUENCY_MONTHLY, FREQUENCY_NEVER)
        MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
            .setSingleChoiceItems(
                frequencies.map(backupHelper::getFrequencyLabel).toTypedArray(),
                frequencies.indexOf(backupHelper.prefs.getInt(BACKUP_FREQUENCY, FREQUENCY_DAILY)),
                BackupFrequencyClickListener(frequencies, this)
            )
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    fun showProgress() {
        binding.statusLayout.isVisible = true
        binding.primaryButton.isEnabled = false
    }

    fun finishSignIn() {
        binding.statusLayout.isVisible = false
        binding.primaryButton.isEnabled = true
    }

    fun updateUi() {
        val signedIn = isSignedIn()
        binding.titleText.text = settings.getGoogleData()?.email?.takeIf { signedIn } ?: getString(R.string.not_signed_in)
        binding.primaryButton.text = getString(if (signedIn) R.string.backup_now else R.string.sign_in_with_google)
        binding.labelText.text = getString(R.string.last_backup)
        binding.tertiaryButton.text = getString(R.string.backup_frequency_label,
            backupHelper.getFrequencyLabel(backupHelper.prefs.getInt(BACKUP_FREQUENCY, FREQUENCY_DAILY)))
        val last = backupHelper.getBackupResult()
        binding.valueText.text = last?.let {
            DateFormat.getDateFormat(this).format(it.backupTime) + ", " + Formatter.formatShortFileSize(this, it.backupSize)
        } ?: getString(R.string.no_backup_yet)
    }

    override fun onBackPressed() {
        if (blockBack) showToast(getString(R.string.you_can_change_this_after_backup_is_finished)) else super.onBackPressed()
    }

    companion object {
        const val BACKUP_NOW = "BACKUP_NOW"
    }
}
