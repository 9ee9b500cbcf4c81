/*
 * Handles a click in the reminder options list of NotesActivity. Any item but the last sets the
 * note's reminder time to the matching entry of values and refreshes the reminder UI. The last
 * item, once exact alarms may be scheduled, opens a dialog whose date and time buttons share two
 * local millisecond variables. On OK it merges the picked day with the picked hour and minute into
 * note.reminderTimeMillis. A date must be picked before a time, and picking a new date clears the
 * time.
 */
package app.notes.reminder

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.text.format.DateFormat
import app.permission.showExactAlarmPermissionDialog
import app.ui.binding.ReminderDialogBinding
import utils.ViewUtils
import utils.canScheduleExactAlarms2
import utils.formatTime
import utils.showToast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import java.util.Calendar

/**
 * values is read at the clicked index for every option but the last, so it needs at least
 * options.size - 1 entries.
 */
internal class ReminderChoiceListener(
    private val options: ArrayList<CharSequence>,
    private val activity: NotesActivity,
    private val values: ArrayList<Long>
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // The last option opens a custom date and time picker
        if (options.size - 1 == i) {
            // Without exact-alarm permission the picker is not built; the permission dialog is
            // shown instead and the note is unchanged.
            if (!activity.canScheduleExactAlarms2()) {
                activity.showExactAlarmPermissionDialog()
                return
            }
            val binding = ReminderDialogBinding.inflate(activity.layoutInflater, null, false)
            val dateBtn = binding.addDate
            val timeBtn = binding.addTime

            // Both start at the existing reminder time when the note has one, else 0, which stands
            // for not picked.
            var dateMillis = if (activity.note.isReminder()) activity.note.reminderTimeMillis else 0L
            var timeMillis = if (activity.note.isReminder()) activity.note.reminderTimeMillis else 0L

            // Labels are only filled in for positive values, so an unset reminder keeps the
            // layout's default text.
            dateMillis.takeIf { it > 0 }?.let {
                binding.dateText.text = ViewUtils.formatDate(it, "dd MMM yyyy")
            }

            timeMillis.takeIf { it > 0 }?.let {
                binding.timeText.text = activity.formatTime(it)
            }

            dateBtn.setOnClickListener {
                // The >= 0 test also accepts 0, so an unpicked date builds a calendar at
                // millisecond 0; the else branch runs only for negative values.
                val cal = if (dateMillis >= 0) {
                    Calendar.getInstance().apply {
                        timeInMillis = dateMillis
                    }
                } else {
                    activity.note.getReminderCalendarInstance()
                }

                val datePicker = DatePickerDialog(activity,
                    { _, year, month, dayOfMonth ->
                        val selected = Calendar.getInstance().apply {
                            set(Calendar.YEAR, year)
                            set(Calendar.MONTH, month)
                            set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        }
                        // The calendar keeps the current hour and minute, so dateMillis carries
                        // them until a time pick replaces them.
                        dateMillis = selected.timeInMillis
                        binding.dateText.text = ViewUtils.formatDate(dateMillis, "dd MMM yyyy")
                        // A new date invalidates the previously chosen time
                        timeMillis = 0L
                        binding.timeText.text = activity.getString(R.string.select)
                    },
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)
                )
                // minDate of now blocks past days; a past time on today is caught by the time
                // picker's own check.
                datePicker.datePicker.minDate = Calendar.getInstance().timeInMillis
                datePicker.show()
            }

            timeBtn.setOnClickListener {
                // Zero or negative means no date yet, so the time picker refuses to open.
                if (dateMillis <= 0) {
                    activity.showToast(activity.getString(R.string.choose_date_first))
                    return@setOnClickListener
                }

                // As with the date, 0 passes this test, so an unpicked time opens the picker at
                // the hour and minute of millisecond 0 in the local zone.
                val cal = if (timeMillis >= 0) {
                    Calendar.getInstance().apply {
                        timeInMillis = timeMillis
                    }
                } else {
                    activity.note.getReminderCalendarInstance()
                }
                val timePicker = TimePickerDialog(activity, { _, hour, min ->
                    val nowCal = Calendar.getInstance()
                    val dateCal = Calendar.getInstance().apply {
                        timeInMillis = dateMillis
                    }
                    // Keeps the picked day, sets the chosen hour and minute, and leaves seconds
                    // and milliseconds at their current values.
                    val newDateTimeCal = Calendar.getInstance().apply {
                        set(Calendar.YEAR, dateCal.get(Calendar.YEAR))
                        set(Calendar.MONTH, dateCal.get(Calendar.MONTH))
                        set(Calendar.DAY_OF_MONTH, dateCal.get(Calendar.DAY_OF_MONTH))
                        set(Calendar.HOUR_OF_DAY, hour)
                        set(Calendar.MINUTE, min)
                    }

                    // A time at or before now is refused with a toast and timeMillis is left
                    // unchanged, e.g. picking 09:00 today at 10:30.
                    if (newDateTimeCal.timeInMillis <= nowCal.timeInMillis) {
                        activity.showToast(activity.getString(R.string.time_has_already_passed))
                        return@TimePickerDialog
                    }

                    // timeMillis holds the full date and time, but OK reads only its hour and
                    // minute.
                    timeMillis = newDateTimeCal.timeInMillis
                    binding.timeText.text =
                        activity.formatTime(newDateTimeCal.timeInMillis)
                },
                    cal.get(Calendar.HOUR_OF_DAY),
                    cal.get(Calendar.MINUTE),
                    DateFormat.is24HourFormat(activity)
                )
                timePicker.show()
            }

            MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded).apply {
                setCancelable(true)
                setTitle(activity.getString(R.string.add_date_time))
                setView(binding.root)
                // The dialog closes on OK even when a check below fails, so a toast is the only
                // sign that nothing was saved.
                setPositiveButton(activity.getString(R.string.ok)) { _, _ ->
                    if (dateMillis == 0L && timeMillis == 0L) {
                        activity.showToast(activity.getString(R.string.no_reminder_was_set))
                        return@setPositiveButton
                    }

                    if (dateMillis != 0L && timeMillis == 0L) {
                        activity.showToast(activity.getString(R.string.select_reminder_time))
                        return@setPositiveButton
                    }

                    val date = Calendar.getInstance().apply {
                        timeInMillis = dateMillis
                    }
                    val time = Calendar.getInstance().apply {
                        timeInMillis = timeMillis
                    }
                    // Combine the day from the date pick with the hour and minute from the time pick
                    val dateTimeCal = Calendar.getInstance().apply {
                        set(Calendar.YEAR, date.get(Calendar.YEAR))
                        set(Calendar.MONTH, date.get(Calendar.MONTH))
                        set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH))
                        set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY))
                        set(Calendar.MINUTE, time.get(Calendar.MINUTE))
                    }
                    // Seconds and milliseconds come from the moment OK is tapped, e.g. a 14:30
                    // pick confirmed at 10:05:42 stores 14:30:42.
                    activity.note.reminderTimeMillis = dateTimeCal.timeInMillis
                    activity.updateReminderUi()
                }
                setNegativeButton(activity.getString(R.string.cancel)) { _, _ -> }
            }.show()
        } else {
            // A preset option stores values[i] as the reminder time directly, with no permission
            // or past-time check here.
            activity.note.reminderTimeMillis = values[i]
            activity.updateReminderUi()
        }
    }
}
