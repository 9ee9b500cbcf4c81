/*
 * Handles the time picked for a repeat's start: writes hour and minute onto repeatStartCalendar,
 * clearing seconds, and shows it in rpStartTime.
 */
package app.welvitro.ui

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.zenvovo.phoneapp.modules.welvitro.activities.EditProfileActivity
import utils.formatTime
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND

class StartTimeSetListener2(val activity: EditProfileActivity): TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, min: Int) {

        // If repeatStartCalendar is null, nothing changes and the label text becomes null; picking
        // 07:45 yields 07:45:00 on the calendar's existing date.
        activity.repeatStartCalendar?.set(HOUR_OF_DAY, hourOfDay)
        activity.repeatStartCalendar?.set(MINUTE, min)
        activity.repeatStartCalendar?.set(SECOND, 0)

        activity.ui.rpStartTime.text =
            activity.repeatStartCalendar?.timeInMillis?.let { activity.formatTime(it) }
    }
}
