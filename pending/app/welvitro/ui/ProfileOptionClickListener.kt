package app.welvitro.ui

import android.content.Intent
import android.media.RingtoneManager
import android.view.View
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import fp.formatDateTime
import fp.hideKeyboard
import fp.showToast
import app.util.formatDateTimeUpper
import app.notes.reminder.ReminderChoiceListener
import java.util.ArrayList
import java.util.Calendar

val ProfileOptionClickListener =
    Function1<AddProfileActivity, (View) -> Unit> { context ->
        {
            val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE)
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false)
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, context.getString(R.string.profile_ringtone))
            try {
                context.startActivityForResult(intent, 5)
            } catch (e: Exception) {
                context.showToast(context.getString(R.string.no_app_cound))
            }
        }
    }

val ReminderOptionsClickListener =
    Function1<NotesActivity, (View) -> Unit> { activity ->
        {
            activity.hideKeyboard(activity.currentFocus ?: View(activity))
            val reminderTimes = ArrayList<Long>()
            val laterToday = Calendar.getInstance()
            laterToday.add(Calendar.HOUR_OF_DAY, 1)
            val tomorrowMorning = Calendar.getInstance()
            tomorrowMorning.add(Calendar.DAY_OF_WEEK, 1)
            tomorrowMorning.set(Calendar.HOUR_OF_DAY, 9)
            tomorrowMorning.set(Calendar.MINUTE, 0)
            tomorrowMorning.set(Calendar.SECOND, 0)
            val weekLater = Calendar.getInstance()
            weekLater.add(Calendar.DAY_OF_WEEK, 7)
            weekLater.set(Calendar.HOUR_OF_DAY, 9)
            weekLater.set(Calendar.MINUTE, 0)
            weekLater.set(Calendar.SECOND, 0)
            reminderTimes.add(laterToday.timeInMillis)
            reminderTimes.add(tomorrowMorning.timeInMillis)
            reminderTimes.add(weekLater.timeInMillis)
            val labels = ArrayList<String>()
            labels.add(activity.getString(R.string.later_today, activity.formatDateTime(laterToday.timeInMillis)))
            labels.add(activity.getString(R.string.tomorrow_morning, activity.formatDateTime(tomorrowMorning.timeInMillis)))
            labels.add(activity.getString(R.string.week_later, activity.formatDateTimeUpper(weekLater.timeInMillis)))
            labels.add(activity.getString(R.string.choose_a_date_time))
            val builder = lf.b_2(activity, R.style.MaterialAlertDialog_rounded)
            builder.a.m = false
            builder.q(activity.getString(R.string.add_date_time))
            builder.h(labels.toTypedArray(), ReminderChoiceListener(labels, activity, reminderTimes))
            builder.n(activity.getString(R.string.cancel)) { _, _ -> }
            builder.create().show()
        }
    }
