/*
 * Re-creates exact alarms for note reminders. On the IO dispatcher it reads the reminder notes
 * from JoltNotesRepo. For each note not yet notified, and only while the ValueHolder application
 * context may schedule exact alarms, it sets a "NOTES_REMIND_NOW" broadcast to AlarmReceiver that
 * carries the note id and fires at the reminder time.
 */
package com.zenvovo.phoneapp.background

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.zenvovo.phoneapp.data.repo.JoltNotesRepo
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import utils.log
import utils.canScheduleExactAlarms2
import utils.formatTimestampForLog
import utils.getAlarmManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.backup2.ValueHolder
import java.util.Calendar

@HiltWorker
class ReminderSchedulerWork @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val notesRepo: JoltNotesRepo,
    private val reminderHelper: ValueHolder
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // A null list from the repository is treated as empty, so the job still succeeds.
        notesRepo.getAllReminderNotes().orEmpty().forEach { getNotes ->
            val (notesId, currentTimeMillis) = getNotes.id to getNotes.reminderTimeMillis
            val context = reminderHelper.application

            if (!context.canScheduleExactAlarms2()) return@forEach

            Calendar.getInstance().run {
                // Seconds are then cleared but milliseconds kept: a reminder at 10:15:42.500 is
                // set for 10:15:00.500.
                timeInMillis = currentTimeMillis
                set(Calendar.SECOND, 0)

                if (getNotes.notified) return@forEach

                val intent = Intent(context, AlarmReceiver::class.java).apply {
                    action = "NOTES_REMIND_NOW"
                    putExtra("NOTES_ID", notesId)
                }
                // The request code comes from notesId.hashCode() and FLAG_UPDATE_CURRENT refreshes
                // the extras, so rescheduling a note reuses one PendingIntent.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    notesId.hashCode(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                log("Setting Reminder Time > Notes Id > $notesId at ${timeInMillis.formatTimestampForLog()}")
                // Cancelling first removes any alarm already set for this PendingIntent before the
                // new time is armed.
                context.getAlarmManager().cancel(pendingIntent)
                context.getAlarmManager().setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    timeInMillis,
                    pendingIntent
                )
            }
        }
        return@withContext Result.success()
    }

}
