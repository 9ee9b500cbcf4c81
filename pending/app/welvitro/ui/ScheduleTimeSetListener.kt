/*
 * Stores the time chosen for a profile schedule in the activity's timeCalendar and shows it in the
 * rpEndTime label.
 */
package app.welvitro.ui

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import fp.formatDateTime
import java.util.Calendar

class ScheduleTimeSetListener(private val activity: AddProfileActivity) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        activity.timeCalendar?.set(Calendar.HOUR_OF_DAY, hourOfDay)
        activity.timeCalendar?.set(Calendar.MINUTE, minute)
        // Zeroing the seconds keeps the stored time on the exact minute the user picked.
        activity.timeCalendar?.set(Calendar.SECOND, 0)
        // If timeCalendar is null, nothing is stored and the label text becomes null.
        activity.ui.rpEndTime.text = activity.timeCalendar?.timeInMillis?.let { activity.formatDateTime(it) }
    }
}
