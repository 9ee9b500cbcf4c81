/*
 * Serves as a one-argument callback whose kind picks one of two jobs. With kind 0 it takes a
 * download percentage, passes it to the RestoreWorker's progress on the given scope and shows it
 * in the worker's notification. With any other kind it deletes the Drive file whose id is in
 * extra, using the Drive passed in. It then tells the stored callback whether the deletion went
 * through, and logs failures to Crashlytics under the delete_drive_file phase.
 */
package app.backup3

import com.google.api.services.drive.Drive
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.background.RestoreWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import utils.ViewUtils
import app.backup2.setAttributes

// kind selects the action: 0 restore download progress, otherwise deletion of a Drive file
class RestoreCallback public constructor(val kind: Int, val target: Any?, val extra: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = target as CoroutineScope
                val worker = extra as RestoreWorker
                val progress = p1 as Int
                // reportProgress runs in a new coroutine, so the notification below may update
                // before the progress is reported.
                scope.launch {
                    worker.reportProgress(progress)
                }
                val context = worker.context
                val message = context.getString(R.string.downloading_backup_file)
                val builder = worker.notificationBuilder
                if (builder != null) {
                    builder.setContentText(message)
                    // A max of 100 makes progress a percent, so 40 draws a 40% bar. The fixed
                    // notify id makes each call replace the same notification.
                    builder.setProgress(100, progress, false)
                    ViewUtils.getNotificationManager(context).notify(986368, builder.build())
                }
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST") val callback = target as (Boolean) -> Any?
                val fileId = extra as String
                val drive = p1 as Drive?
                try {
                    // A null Drive reports false without trying to delete.
                    if (drive != null) {
                        // execute() sends the request and throws on failure, which moves control
                        // to the catch.
                        drive.files().delete(fileId).execute()
                        utils.logMessage("File with ID: $fileId deleted successfully.")
                        callback.invoke(true)
                    } else {
                        callback.invoke(false)
                    }
                } catch (e: Exception) {
                    val attrs = emptyMap<String, Any>()
                    try {
                        val crashReporter = FirebaseCrashlytics.getInstance()
                        crashReporter.log("backup_restore_exception:" + "delete_drive_file")
                        crashReporter.setCustomKey("backup_restore_phase", "delete_drive_file")
                        crashReporter.setAttributes(attrs)
                        crashReporter.recordException(e)
                    } catch (ignored: Exception) {
                    }
                    utils.logMessage("Unable to delete file with ID: $fileId. Error: ")
                    e.printStackTrace()
                    callback.invoke(false)
                }
                return Unit
            }
        }
    }
}
