/*
 * Schedules reminder background work through WorkManager. scheduleReminder passes the reminder
 * worker and a fixed tag to enqueueUniqueWork, which builds a one-time request that needs a
 * network and enqueues it as unique work named by that tag.
 */
package app.cache

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.background.ReminderSchedulerWork
import java.util.concurrent.TimeUnit

class ReminderScheduler {

    companion object ReminderSchedulerHelper {

        fun scheduleReminder() {
            enqueueUniqueWork(ReminderSchedulerWork::class.java, "SCHEDULE_REMINDER")
        }

        /**
         * The tag is both the work tag and the unique work name. Work with that tag is cancelled
         * first, and the REPLACE policy, reached as this inside with, replaces any pending work of
         * that name. Nothing happens when there is no application instance.
         */
        fun enqueueUniqueWork(workerClass: Class<out ListenableWorker>, tag: String) {
            with(ExistingWorkPolicy.REPLACE) {
                AppClass.instance?.let { context ->
                    WorkManager.getInstance(context).cancelAllWorkByTag(tag)
                    try {
                        // The work runs only while a network connection is available. The zero
                        // initial delay makes it eligible to run at once.
                        val constraints =
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        val scheduleReminderRequest =
                            OneTimeWorkRequest.Builder(workerClass)
                                .setInitialDelay(0, TimeUnit.MILLISECONDS)
                                .addTag(tag)
                                .setConstraints(constraints)
                                .build()
                        WorkManager.getInstance(context).enqueueUniqueWork(
                            tag,
                            this,
                            scheduleReminderRequest
                        )
                    } catch (e: Exception) {
                        // Errors while building or enqueuing are printed and swallowed, so callers
                        // get no sign of failure.
                        e.printStackTrace()
                    }
                }
            }
        }

    }

}
