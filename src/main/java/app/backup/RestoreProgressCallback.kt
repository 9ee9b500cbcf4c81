/*
 * Watches the WorkInfo list of the restore work and mirrors it in RestoreBackupActivity. It looks
 * only at the first entry and turns its "Progress" value into the progress bar. A "WorkResult" of
 * WR_SUCCESS or WR_ERROR triggers the success handler or an error toast. The loading state and
 * back blocking follow whether the work is running.
 */
package app.backup

import androidx.work.WorkInfo
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.backup.RestoreBackupActivity
import utils.showToast

class RestoreProgressCallback(private val activity: RestoreBackupActivity) :
    Function1<List<WorkInfo>?, Unit> {
    override fun invoke(list: List<WorkInfo>?) {
        // A null or empty list leaves the screen as it is.
        if (list.isNullOrEmpty().not()) {
            val workInfo = list!!.first()
            try {
                val progress = workInfo.progress.getInt("Progress", 0)
                // The result is read from progress first, then from the final output data, so it
                // is found both while the work is running and after it ends.
                val backupResult = workInfo.progress.getString("WorkResult") ?: workInfo.outputData.getString("WorkResult")

                // Show determinate progress only between the start and end values
                if (progress != 0 && progress != 100) {
                    activity.binding.progressBar.apply {
                        this.isIndeterminate = false
                        this.max = 100
                        this.progress = progress
                    }
                } else {
                    // A value of 0 or 100 shows an indeterminate bar; for example, progress 40
                    // shows a determinate bar at 40 of 100.
                    activity.binding.progressBar.isIndeterminate = true
                }

                // Any other result value, including null, changes nothing here.
                when (backupResult) {
                    "WR_SUCCESS" -> {
                        activity.onRestoreSuccess()
                    }
                    "WR_ERROR" -> {
                        activity.showToast(activity.getString(R.string.restore_error_try_again))
                    }
                }
            } catch (e: Exception) {
                // A failure while reading the data or updating the views is only printed, and the
                // loading and back-block updates below still run.
                e.printStackTrace()
            }
            // Loading and blocking the back button both stay on only while the state is RUNNING.
            activity.setLoading(workInfo.state == WorkInfo.State.RUNNING)
            activity.blockBack = workInfo.state == WorkInfo.State.RUNNING
        }
    }
}
