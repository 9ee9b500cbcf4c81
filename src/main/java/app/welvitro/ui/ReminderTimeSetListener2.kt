/*
 * Handles the time picked for a custom reminder, rejecting times at or before the current moment
 * and otherwise copying hour and minute onto the activity's customTimeCalendar.
 */
package app.welvitro.ui

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.EditProfileActivity
import utils.ViewUtils
import utils.formatTime
import java.util.Calendar
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE

class ReminderTimeSetListener2(val activity: EditProfileActivity) :
    TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, min: Int) {

        // Starts from the current date and time, so only hour and minute change and the current
        // seconds remain.
        val calendar1 = Calendar.getInstance()
        calendar1.set(HOUR_OF_DAY, hourOfDay)
        calendar1.set(MINUTE, min)

        val time = calendar1.timeInMillis

        val check = System.currentTimeMillis()

        // At 14:30:20, picking 14:30 lands at or before check and is rejected; picking 14:31
        // passes, and activity state is untouched on rejection.
        if (time <= check) {
            val message = activity.getString(R.string.time_passed)
            ViewUtils.showToast(activity, message)
            return
        }

        activity.customTimeCalendar?.set(HOUR_OF_DAY, hourOfDay)
        activity.customTimeCalendar?.set(MINUTE, min)

        activity.ui.customTime.text =
            activity.customTimeCalendar?.timeInMillis?.let { activity.formatTime(it) }

        // The !! expects customTimeCalendar to be set by now; otherwise it throws.
        activity.customCalendar = activity.customTimeCalendar!!

    }
}
