/*
 * Stores the time chosen for a profile reminder in the activity's dateCalendar and shows it in the
 * rpStartTime label.
 */
package app.welvitro.ui

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import fp.formatDateTime
import java.util.Calendar

class ReminderTimeSetListener(private val activity: AddProfileActivity) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        activity.dateCalendar?.set(Calendar.HOUR_OF_DAY, hourOfDay)
        activity.dateCalendar?.set(Calendar.MINUTE, minute)
        // Seconds are zeroed, so picking 9:05 gives exactly 09:05:00 and not a leftover seconds
        // value.
        activity.dateCalendar?.set(Calendar.SECOND, 0)
        // If dateCalendar is null, no fields are set and the label text becomes null.
        activity.ui.rpStartTime.text = activity.dateCalendar?.timeInMillis?.let { activity.formatDateTime(it) }
    }
}
