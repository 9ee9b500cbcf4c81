/*
 * Dispatches an alarm intent by its action string inside a caller-supplied coroutine scope. The
 * handler is itself a suspend function of CoroutineScope, so it can be passed as a coroutine
 * block. Repository work runs on Dispatchers.IO through helper blocks. Notifications are launched
 * on AlarmReceiver.scope only when Throttle grants the key. Any other action does nothing.
 */
package com.zenvovo.phoneapp.background

import app.ui.fragment.AnalyticsEvent
import android.content.Context
import android.content.Intent
import app.backup2.TrialManager
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.getNotificationManager
import utils.logEvent
import utils.logMessage

class ReceiveActionHandler(
    private val intent: Intent,
    private val receiver: AlarmReceiver,
    context: Context
) : suspend (CoroutineScope) -> Unit {

    private val context = context

    override suspend fun invoke(scope: CoroutineScope) {
        logMessage(scope::class.java.simpleName + " received action > " + intent.action)
        // Assigned before any branch, so the receiver already carries this context when the helper
        // blocks below receive it.
        receiver.context = context
        when (intent.action) {
            "NOTES_REMIND_NOW" -> {
                logEvent(AnalyticsEvent("NR_REMINDER_SHOW_NOW", 1))
                // Missing extras end handling silently; an absent NOTES_ID key reads as 0 through
                // Bundle.getLong.
                val extras = intent.extras ?: return
                val noteId = extras.getLong("NOTES_ID")
                val loaded = withContext(Dispatchers.IO, NoteFetcher(receiver, noteId)) ?: return
                // A 20,000 ms window is keyed per note id; a repeat inside it skips the
                // notification but still reaches the notified check below.
                if (AlarmReceiver.Throttle.tryAcquire(20 * 1000L, "NOTE_${loaded.id}")) {
                    AlarmReceiver.scope.launch(block = ReminderNotifier(receiver, loaded))
                }
                if (!loaded.notified) {
                    withContext(Dispatchers.IO, NotifiedMarker(receiver, loaded.copy()))
                }
            }

            "REMINDER_ACTION_PLUS" -> {
                logEvent(AnalyticsEvent("NR_ACTION_PLUS_TEN", 1))
                val extras = intent.extras ?: return
                val noteId = extras.getLong("NOTES_ID")
                // The notification id is the note id narrowed to Int, so large ids wrap.
                context.getNotificationManager().cancel(noteId.toInt())
                val note = withContext(Dispatchers.IO) {
                    receiver.notesRepo.getNotesById(noteId)
                } ?: return
                // Push the reminder ten minutes into the future
                note.notified = false
                val calendar = Calendar.getInstance()
                // A tap at 9:55 sets the reminder to 10:05 from now, not from the old reminder
                // time.
                calendar.add(Calendar.MINUTE, 10)
                note.reminderTimeMillis = calendar.timeInMillis
                withContext(Dispatchers.IO, NoteSaver(receiver, note))
            }

            "TRIAL_EXPIRED", "ADS_FREE_EXPIRED" -> {
                val shouldShowExpiration = withContext(Dispatchers.IO) {
                    !TrialManager.isProPurchased() && TrialManager.isTrialExpired()
                }
                // The 60,000 ms key includes the action, so the two expiry actions throttle
                // independently.
                if (shouldShowExpiration && AlarmReceiver.Throttle.tryAcquire(60 * 1000L, "EXPIRY_${intent.action}")) {
                    AlarmReceiver.scope.launch(block = ExpiryNotifier(receiver, intent))
                }
            }

            "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED" -> {
                withContext(Dispatchers.IO, ReceiverSetup())
            }
        }
    }
}
