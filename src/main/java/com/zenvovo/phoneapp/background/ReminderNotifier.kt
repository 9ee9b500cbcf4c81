/*
 * Shows a reminder notification for one note and adds a group summary notification. It returns
 * early without posting when notification permission is missing on Android 13+ or the note is
 * already marked notified. Tapping the notification opens NotesActivity with the note. A note with
 * exactly one linked call also gets call and message actions that open DialerActivityv2. Every
 * reminder gets an action that broadcasts back to AlarmReceiver.
 */
package com.zenvovo.phoneapp.background

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.notes.JoltNotes
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import utils.ViewUtils

class ReminderNotifier(
    private val receiver: AlarmReceiver,
    private val notes: JoltNotes
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ViewUtils.log("Show Reminder For $notes")
        // POST_NOTIFICATIONS is only a runtime permission from API 33, so older versions skip the
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!ViewUtils.hasPermission(
                    receiver.context,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                Logger.log("Not allowed to show notification, please allow permission")
                return
            }
        }
        // This flag is what NotifiedMarker sets, so a reminder already marked is never shown
        // again.
        if(notes.notified){
            Logger.log("We have already notified about this reminder so not doing it again!")
            return
        }
        val intent = Intent(receiver.context, NotesActivity::class.java)
        intent.putExtra("EXISTING_NOTE", notes as Parcelable)
        intent.putExtra("NOTE_ACTION", "NOTE_UPDATE")
        // The request code is the note id cut to an Int, which keeps each note's PendingIntent
        // apart; FLAG_UPDATE_CURRENT swaps in the newest extras for a note already pending.
        val pendingIntent = PendingIntent.getActivity(
            receiver.context,
            notes.id.toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val channelName = receiver.context.getString(R.string.notes_notifications)
        val channelDescription =
            receiver.context.getString(R.string.all_your_notifications_related_to_notes_reminders)
        receiver.notificationUtil.createChannel(channelName, channelDescription)
        // The localized channel name doubles as the channel id, so it must match what
        // createChannel registered.
        val specificAlarmBuilder = NotificationCompat.Builder(receiver.context, channelName)
        specificAlarmBuilder.apply {
            setSmallIcon(R.drawable.baseline_circle_notifications_24)
            setContentTitle(notes.displayTitle)
            setContentText(notes.note)
            setStyle(NotificationCompat.BigTextStyle().bigText(notes.note))
            priority = NotificationCompat.PRIORITY_DEFAULT
            setContentIntent(pendingIntent)
            setAutoCancel(true)
            // Reposting under the same id updates the notification silently instead of sounding
            // again.
            setOnlyAlertOnce(true)
            // Every reminder shares this group key with the summary posted below.
            setGroup("Jolt Notes Group")

            // The actions are added only when exactly one call is linked, so the number to dial is
            // never ambiguous.
            if (notes.calls.isNotEmpty() && notes.calls.size == 1) {
                val phone = notes.calls.last()
                val directCallIntent = Intent(receiver.context, DialerActivityv2::class.java).apply {
                    action = "REMINDER_ACTION_CALL"
                    putExtra("PHONE_NUMBER", phone.number)
                    putExtra("NOTES_ID", notes.id)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                // The call, message and content PendingIntents share notes.id as request code but
                // differ in component or action, so none overwrites another.
                val directCallPendignIntent = PendingIntent.getActivity(
                    receiver.context,
                    notes.id.toInt(),
                    directCallIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                val directMessageIntent = Intent(receiver.context, DialerActivityv2::class.java).apply {
                    action = "REMINDER_ACTION_MESSAGE"
                    putExtra("PHONE_NUMBER", phone.number)
                    putExtra("NOTES_ID", notes.id)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                val directMessagePendignIntent = PendingIntent.getActivity(
                    receiver.context,
                    notes.id.toInt(),
                    directMessageIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                addAction(
                    R.drawable.outline_phone_24,
                    receiver.context.getString(R.string.call_now),
                    directCallPendignIntent
                )
                addAction(
                    R.drawable.chat_fill,
                    receiver.context.getString(R.string.message),
                    directMessagePendignIntent
                )
            }

            // This targets the receiver itself, so the tap comes back as a broadcast carrying only
            // the action and the note id.
            val plusTenIntent = Intent(receiver.context, AlarmReceiver::class.java).apply {
                action = "REMINDER_ACTION_PLUS"
                putExtra("NOTES_ID", notes.id)
            }
            // This is a broadcast PendingIntent, so it is kept apart from the activity ones that
            // use the same request code.
            val plusTenPendingIntent = PendingIntent.getBroadcast(
                receiver.context,
                notes.id.toInt(),
                plusTenIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            addAction(
                R.drawable.alarm_fill,
                receiver.context.getString(R.string._10_minutes),
                plusTenPendingIntent
            )
        }
        val notificationManager = NotificationManagerCompat.from(receiver.context)
        // Using the note id as the notification id means a repeat for the same note replaces its
        // earlier one, while different notes stack.
        notificationManager.notify(notes.id.toInt(), specificAlarmBuilder.build())
        // Summary notification that groups all note reminders
        val summaryNotificationBuilder =
            NotificationCompat.Builder(receiver.context, channelName)
        summaryNotificationBuilder.apply {
            setSmallIcon(R.drawable.baseline_circle_notifications_24)
            setGroup("Jolt Notes Group")
            setAutoCancel(true)
            setGroupSummary(true)
        }
        // The summary uses one fixed id, so every note reminder shares a single summary that is
        // replaced each time.
        NotificationManagerCompat.from(receiver.context).notify(983195, summaryNotificationBuilder.build())
    }
}
