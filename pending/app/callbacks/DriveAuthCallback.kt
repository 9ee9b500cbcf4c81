/*
 * One class implements three unrelated callbacks, each casting owner to its own type. The first
 * receives a media-pick result for AddCategories. The second attaches a player callback to a
 * SessionHolder's session id. The third handles a Drive authorization failure by reporting it to a
 * backup function.
 */
package app.callbacks

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnFailureListener
import com.zenvovo.phoneapp.ui.activities.background.AddCategories
import kotlinx.coroutines.launch
import app.backup2.BackupLogger
import app.crash.CrashReporter
import app.events.CallbackSet
import app.playback.SessionHolder
import app.player.ExoPlayerInstance
import app.util.logMessage

class DriveAuthCallback(
    private val owner: Any,
) : ActivityResultCallback<Any?>, CallbackSet.SessionCallback, OnFailureListener {
    override fun onActivityResult(res: Any?) {
        val activity = this.owner as AddCategories
        val uris = res as List<*>
        // An empty result launches no coroutine.
        if (!uris.isEmpty()) {
            activity.lifecycleScope.launch(
                block = AddCategories.PickMultipleMediaCoroutine(activity, uris),
            )
        }
    }

    override fun invoke(obj: Any?) {
        val sessionHolder = this.owner as SessionHolder
        (obj as ExoPlayerInstance.PlayerCallback).attach(sessionHolder.session.id)
    }

    override fun onFailure(e: Exception) {
        val backupManager = this.owner as (Boolean, Any?) -> Unit
        e.printStackTrace()
        // The reporting is wrapped so that a failure inside it cannot stop the owner from being
        // told about the failure below.
        try {
            val crashLogger = CrashReporter.getInstance()
            crashLogger.log("backup_restore_exception:" + "drive_authorize")
            crashLogger.setCustomKey("backup_restore_phase", "drive_authorize")
            BackupLogger.setCustomKeys(crashLogger, emptyMap())
            crashLogger.recordException(e)
        } catch (e2: Exception) {
            /* ignored */
        }
        logMessage("Failed to authorize")
        // Passing false with null reports the failed authorization back to the owner.
        backupManager(false, null)
    }
}
