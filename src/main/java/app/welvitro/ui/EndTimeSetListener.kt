/*
 * Handles the time picked for a repeat's end: writes hour and minute onto the activity's
 * repeatEndCalendar, clearing seconds, and shows the result in the rpEndTime label.
 */
package app.welvitro.ui

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.zenvovo.phoneapp.modules.welvitro.activities.EditProfileActivity
import utils.formatTime
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND

class EndTimeSetListener(val activity: EditProfileActivity) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, min: Int) {

        // When repeatEndCalendar is null, nothing is set and the label text becomes null;
        // otherwise picking 18:05 gives 18:05:00 on the calendar's existing date.
        activity.repeatEndCalendar?.set(HOUR_OF_DAY, hourOfDay)
        activity.repeatEndCalendar?.set(MINUTE, min)
        activity.repeatEndCalendar?.set(SECOND, 0)

        activity.ui.rpEndTime.text =
            activity.repeatEndCalendar?.timeInMillis?.let { activity.formatTime(it) }

    }
}
