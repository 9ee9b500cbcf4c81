/*
 * Receives the result of the Drive sign-in or authorization step for GoogleDriveBackup. On success
 * it logs the event, turns the backup setting on, refreshes the UI and schedules backup work. On
 * failure it launches the pending authorization intent through authLauncher, and shows a toast
 * when the intent cannot be started or is missing.
 */
package app.backup

import app.ui.fragment.AnalyticsEvent
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup
import utils.logEvent
import utils.showToast

class BackupAuthResultCallback(private val activity: GoogleDriveBackup) : Function2<Boolean, AuthorizationResult?, Unit> {
    override fun invoke(p1: Boolean, p2: AuthorizationResult?) {
        // finishSignIn runs first, whether the result is success or failure.
        activity.finishSignIn()

        if (p1) {
            // SignIn was successful
            logEvent(AnalyticsEvent("BACKUP_ENABLED", 1))
            // Update UI to indicate backup is enabled
            activity.backupSettings.isEnabled = true
            // isEnabled is set before updateUi, so the refreshed screen shows backup as on.
            activity.updateUi()
            // Schedule backup work
            activity.backupHelper.scheduleBackupWork()
        } else {
            // SignIn failed, launch the authorization request if one is available
            p2?.pendingIntent?.let {
                // The pending intent is wrapped in an IntentSenderRequest, so the authorization
                // result comes back through authLauncher and not to this callback.
                try {
                    val intentSenderRequest = IntentSenderRequest.Builder(it.intentSender).build()
                    activity.authLauncher.launch(intentSenderRequest)
                } catch (e: IntentSender.SendIntentException) {
                    // A SendIntentException becomes a toast instead of a crash.
                    activity.showToast(activity.getString(R.string.couldn_t_start_authorization_try_again))
                }
            } ?: run {
                // This toast is shown when p2 is null or has no pending intent.
                activity.showToast(activity.getString(R.string.try_again))
            }
        }
    }
}
