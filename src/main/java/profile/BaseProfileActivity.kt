package profile

import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.format.DateFormat
import androidx.activity.result.contract.ActivityResultContracts
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import ui.base.BaseActivity
import utils.ViewUtils
import java.util.Calendar

// The add-profile screen's base: its messages, the exact-alarm permission, the time picker and saving the profile.
abstract class BaseProfileActivity : BaseActivity() {

    // Settings pages opened for a permission (WRITE_SETTINGS); the screen checks its issues again on return
    val perLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    fun showMessage(message: String, success: Boolean) = ViewUtils.showToast(this, message)

    fun showResponseAlert(screen: String, title: String, message: String, onAllow: () -> Unit) {
        MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded).setTitle(title).setMessage(message)
            .setPositiveButton(getString(R.string.allow_now)) { _, _ -> onAllow() }
            .setNegativeButton(getString(R.string.cancel), null).create().show()
    }

    fun openExactAlarmSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
    }

    fun showTimePickerDialog(context: Context, calendar: Calendar, onSet: (Calendar) -> Unit) {
        TimePickerDialog(context, { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)
            onSet(calendar)
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(context)).show()
    }

    fun dateTimeToMillis(calendar: Calendar): Long = calendar.timeInMillis

    // Saves the profile: until turned off, until [endTimeMs], or from [startTimeMs] to [endTimeMs] (started and ended
    // by the profile's alarms). [scope] is which callers a rejecting profile rejects.
    fun saveProfile(
        name: String, endTimeMs: Long, scope: String, asDefault: Boolean, startTimeMs: Long?, ringingMode: String,
        ring: String, message: String, volume: Int, vibrate: Boolean, iconId: Int
    ): Long? {
        val profile = Profile(name = name, action = ringingMode, rejectType = scope, rejectMessage = message,
            ringtoneUri = ring, volume = volume, vibrateCalls = vibrate, iconId = iconId, timeType = "time_custom",
            time = endTimeMs)
        if (!asDefault && startTimeMs != null) {
            profile.timeType = "time_repeating"
            profile.startTime = startTimeMs
            profile.endTime = endTimeMs
            profile.days = JSONArray().put(DateFormat.format("EEEE", startTimeMs).toString()).toString()
        }
        return runBlocking(Dispatchers.IO) { ProfileSaver().saveProfile(profile, this@BaseProfileActivity, false) }
    }

    companion object {
        const val NEVER_END_MS = Long.MAX_VALUE
    }
}

// The app ringer: the system's unless the Jolt ringer is chosen (AppRingerActivity), as the manifest has it
fun JoltPreference.isRingerSetToSystem(): Boolean = inner.getString("APP_RINGER", "RINGER_SYSTEM") == "RINGER_SYSTEM"
