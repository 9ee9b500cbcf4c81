package app.notes.reminder

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import utils.ViewUtils
import utils.formatDateTimeUpper
import java.util.ArrayList
import java.util.Calendar

// The note screen's reminder row: later today, tomorrow morning, a week later or a chosen date and time
// (the NotesActivity branch of the lambda group in app/welvitro/ui/ProfileOptionClickListener.kt)
val ReminderOptionsClickListener: (NotesActivity) -> (View) -> Unit =
    { activity ->
        {
            ViewUtils.hideKeyboard(activity.currentFocus ?: View(activity))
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
            val labels = ArrayList<CharSequence>()
            labels.add(activity.getString(R.string.later_today, activity.formatDateTimeUpper(laterToday.timeInMillis)))
            labels.add(activity.getString(R.string.tomorrow_morning, activity.formatDateTimeUpper(tomorrowMorning.timeInMillis)))
            labels.add(activity.getString(R.string.week_later, activity.formatDateTimeUpper(weekLater.timeInMillis)))
            labels.add(activity.getString(R.string.choose_a_date_time))
            val builder = MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded)
            builder.setCancelable(false)
            builder.setTitle(activity.getString(R.string.add_date_time))
            builder.setItems(labels.toTypedArray(), ReminderChoiceListener(labels, activity, reminderTimes))
            builder.setNegativeButton(activity.getString(R.string.cancel)) { _, _ -> }
            builder.create().show()
        }
    }
