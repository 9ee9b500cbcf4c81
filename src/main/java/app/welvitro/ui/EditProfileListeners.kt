package app.welvitro.ui

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.IconPickerDialog
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.EditProfileActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import utils.ViewUtils
import utils.setVisible
import java.util.Calendar

// The edit-profile screen's clicks (EditProfileActivity): the time choice, the action, the custom date and time,
// the ringtone, the repeating start and end, the icon, the issue's fix, and saving.

class AddActionClickListener(val activity: EditProfileActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val labels = arrayOf(activity.getString(R.string.custom_time), activity.getString(R.string.repeat_profile))
        MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded).setItems(labels) { _, which ->
            activity.timeType = if (which == 0) 3 else 4
            activity.ui.selectTime.text = labels[which]
            activity.ui.customField.setVisible(which == 0)
            activity.ui.repeatingProfile.setVisible(which == 1)
        }.create().show()
    }
}

class EditProfileOptionsClickListener(val activity: EditProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val labels = activity.actionLabels!!.toTypedArray()
        MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded).setItems(labels) { _, which ->
            activity.ui.selectAction.text = labels[which]
            activity.ui.autorejectLayout.setVisible(which == 0)
            activity.ui.ringingLayout.setVisible(which == 1)
            activity.action = if (which == 0) "action_reject" else "action_manage_ringing"
            activity.refreshIssues()
        }.create().show()
    }
}

class IssueFixClickListener(val activity: EditProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.packageName)))
    }
}

class PerformanceDateClickListener(val activity: EditProfileActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val date = activity.customDateCalendar ?: Calendar.getInstance()
        DatePickerDialog(activity, { _, year, month, day ->
            date.set(year, month, day)
            activity.customDateCalendar = date
            activity.ui.customDate.text = ViewUtils.formatDate(date.timeInMillis, "dd MMM yyyy")
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show()
    }
}

class CustomTimeClickListener(val activity: EditProfileActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(android.media.RingtoneManager.ACTION_RINGTONE_PICKER)
            .putExtra(android.media.RingtoneManager.EXTRA_RINGTONE_TYPE, android.media.RingtoneManager.TYPE_RINGTONE)
            .putExtra(android.media.RingtoneManager.EXTRA_RINGTONE_TITLE, activity.getString(R.string.profile_ringtone))
        try {
            activity.startActivityForResult(intent, 5)
        } catch (e: Exception) {
            ViewUtils.showToast(activity, activity.getString(R.string.no_app_cound))
        }
    }
}

class RepeatStartClickListener(val activity: EditProfileActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val start = activity.repeatStartCalendar ?: Calendar.getInstance().also { activity.repeatStartCalendar = it }
        TimePickerDialog(activity, StartTimeSetListener2(activity), start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE), false).show()
    }
}

class RepeatEndClickListener(val activity: EditProfileActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val end = activity.repeatEndCalendar ?: Calendar.getInstance().also { activity.repeatEndCalendar = it }
        TimePickerDialog(activity, EndTimeSetListener(activity), end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE), false).show()
    }
}

class IconClickListener(val dialog: IconPickerDialog, val activity: EditProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.show(activity.supportFragmentManager, "icon_dialog")
}

// Saves the edited profile (its name is required), with the chosen action and time
class ActionToggleListener(val activity: EditProfileActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val profile = activity.profile ?: return
        val ui = activity.ui
        if (ui.profileName.text.isNullOrEmpty()) return ViewUtils.showToast(activity, "Name required")
        profile.name = ui.profileName.text.toString()
        profile.iconId = activity.iconId
        profile.action = activity.action
        profile.rejectType = if (ui.rejectCallType.checkedRadioButtonId == R.id.rejectUnknown) "action_reject_unknown" else "action_reject_all"
        profile.rejectMessage = ui.rejectMessage.text.toString()
        profile.ringtoneUri = activity.ringtoneUri?.toString() ?: ""
        profile.volume = ui.volume.progress
        profile.vibrateCalls = ui.vibrateCalls.isChecked
        if (activity.timeType == 3) {
            val time = Calendar.getInstance()
            activity.customDateCalendar?.let { time.set(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH)) }
            activity.customTimeCalendar?.let { time.set(Calendar.HOUR_OF_DAY, it.get(Calendar.HOUR_OF_DAY)); time.set(Calendar.MINUTE, it.get(Calendar.MINUTE)) }
            profile.timeType = "time_custom"
            profile.time = time.timeInMillis
        } else if (activity.timeType == 4) {
            val days = listOf(ui.sun to "Sunday", ui.mon to "Monday", ui.tue to "Tuesday", ui.wed to "Wednesday",
                ui.thu to "Thursday", ui.fri to "Friday", ui.sat to "Saturday").filter { it.first.isChecked }
            profile.timeType = "time_repeating"
            profile.startTime = activity.repeatStartCalendar?.timeInMillis ?: profile.startTime
            profile.endTime = activity.repeatEndCalendar?.timeInMillis ?: profile.endTime
            profile.days = JSONArray(days.map { it.second }).toString()
        }
        activity.lifecycleScope.launch(Dispatchers.IO, block = SaveProfileCoroutine2(profile, activity))
    }
}
