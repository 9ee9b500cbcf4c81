/*
 * Handles the date chosen for a profile's end date. It writes the picked day, month and year into
 * the activity's endDate, shows it as text, then points endTime at that same Calendar.
 */
package app.welvitro.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import fp.formatDate
import java.util.Calendar

class DateSetListener(private val activity: AddProfileActivity) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        activity.endDate?.set(Calendar.DATE, dayOfMonth)
        // DatePicker months are zero-based like Calendar.MONTH, so March arrives as 2 and is
        // stored unchanged.
        activity.endDate?.set(Calendar.MONTH, month)
        activity.endDate?.set(Calendar.YEAR, year)
        activity.ui.customDate.text = activity.endDate?.timeInMillis?.formatDate("dd MMM yyyy")
        // This shares the Calendar object rather than copying it, so later edits to endDate also
        // change endTime.
        activity.endTime = activity.endDate!!
    }
}
