/*
 * Checks the start time chosen in the picker opened by ProfileClickListener and stores it only
 * when it is still in the future. An accepted time is written into startDate, shown in customTime,
 * and startTime then points at that same Calendar.
 */
package app.welvitro.ui

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import fp.formatDateTime
import app.util.showSimpleSnackbar
import java.util.Calendar

class StartTimeSetListener(private val activity: AddProfileActivity) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // The check always uses today's date with the picked hour and minute, not the date held in
        // startDate.
        val start = Calendar.getInstance()
        start.set(Calendar.HOUR_OF_DAY, hourOfDay)
        start.set(Calendar.MINUTE, minute)
        start.timeInMillis.let {
            // At 14:30, picking 14:00 gives a time already past, so a snackbar appears and
            // startDate is left unchanged.
            if (it <= System.currentTimeMillis()) {
                activity.showSimpleSnackbar(activity.getString(R.string.time_passed))
                return
            }
        }
        activity.startDate?.set(Calendar.HOUR_OF_DAY, hourOfDay)
        activity.startDate?.set(Calendar.MINUTE, minute)
        activity.ui.customTime.text = activity.startDate?.timeInMillis?.let { activity.formatDateTime(it) }
        // startDate is non-null here because ProfileClickListener creates it before showing the
        // picker.
        activity.startTime = activity.startDate!!
    }
}
