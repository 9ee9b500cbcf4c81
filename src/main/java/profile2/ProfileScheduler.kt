/*
 * Turns a call-handling profile into a display label, and sets wake-up alarms that later broadcast
 * start or cancel actions to CallActionReceiver. Both schedulers work in the same order. They
 * build the broadcast PendingIntent and drop any alarm and PendingIntent already matching it. They
 * rebuild it with the profile id as an extra, then set an exact alarm when allowed and an inexact
 * one otherwise.
 */
package profile2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import com.zenvovo.phoneapp.modules.welvitro.receiver.CallActionReceiver
import constants.ApiConstants
import utils.canScheduleExactAlarms2
import utils.formatDateTimeUpper
import utils.getAlarmManager
import utils.log
import java.util.Calendar

object ProfileScheduler {

    /**
     * Only the action "action_reject" gives a reject label, chosen by rejectType; every other
     * action falls to the ringing branch.
     */
    @JvmStatic
    fun getProfileLabel(context: Context, profile: Profile): String {
        return if (profile.action == "action_reject") {
            if (profile.rejectType == "action_reject_all") {
                context.getString(R.string.reject_all)
            } else {
                context.getString(R.string.reject_uknown)
            }
        } else {
            // An empty ringtoneUri means calls are silenced rather than played with a custom tone.
            if (profile.ringtoneUri.isEmpty()) {
                context.getString(R.string.mute_calls)
            } else {
                context.getString(R.string.custom_ringing)
            }
        }
    }

    /**
     * The request code is profileId.toInt(), so each profile gets its own start alarm. Ids beyond
     * Int range keep only their low 32 bits: 4294967297 maps to 1 and shares a slot with profile
     * 1.
     */
    @JvmStatic
    fun scheduleStart(context: Context, timeInMillis: Long, profileId: Long) {
        // The Calendar is only loaded with timeInMillis and read back, so the trigger time is
        // exactly the value passed in.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis

        val startIntent = Intent(context, CallActionReceiver::class.java).apply {
            action = ApiConstants.START_PROFILE_ACTION
            putExtra("profile_id", profileId)
        }
        val startPendingIntent = PendingIntent.getBroadcast(
            context, profileId.toInt(), startIntent, 
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Cancelling the alarm and then the PendingIntent removes any earlier start time for this
        // profile, so the getBroadcast below builds a fresh PendingIntent.
        alarmManager.cancel(startPendingIntent)
        startPendingIntent.cancel()

        val newStartIntent = Intent(context, CallActionReceiver::class.java).apply {
            action = ApiConstants.START_PROFILE_ACTION
            putExtra("profile_id", profileId)
        }
        val newStartPendingIntent = PendingIntent.getBroadcast(
            context, profileId.toInt(), newStartIntent, 
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The inexact set fallback may fire later than timeInMillis.
        if (context.canScheduleExactAlarms2()) {
            context.getAlarmManager().setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, newStartPendingIntent)
        } else {
            context.getAlarmManager().set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, newStartPendingIntent)
        }

        log("Will start profile automatically at - ${context.formatDateTimeUpper(calendar.timeInMillis)}")
    }

    @JvmStatic
    fun scheduleCancel(context: Context, timeInMillis: Long, profileId: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis

        val cancelIntent = Intent(context, CallActionReceiver::class.java).apply {
            action = ApiConstants.CANCEL_PROFILE_ACTION
            putExtra("profile_id", profileId)
        }
        // The request code is the action string's hash, not the profile id. All profiles share
        // this one cancel PendingIntent, and each call replaces any cancel alarm set before,
        // whichever profile it was for.
        val cancelPendingIntent = PendingIntent.getBroadcast(
            context, ApiConstants.CANCEL_PROFILE_ACTION.hashCode(), cancelIntent, 
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(cancelPendingIntent)
        cancelPendingIntent.cancel()

        val newCancelIntent = Intent(context, CallActionReceiver::class.java).apply {
            action = ApiConstants.CANCEL_PROFILE_ACTION
            putExtra("profile_id", profileId)
        }
        val newCancelPendingIntent = PendingIntent.getBroadcast(
            context, ApiConstants.CANCEL_PROFILE_ACTION.hashCode(), newCancelIntent, 
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        if (context.canScheduleExactAlarms2()) {
            context.getAlarmManager().setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, newCancelPendingIntent)
        } else {
            context.getAlarmManager().set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, newCancelPendingIntent)
        }

        log("Will cancel profile at - ${context.formatDateTimeUpper(calendar.timeInMillis)}")
    }
}
