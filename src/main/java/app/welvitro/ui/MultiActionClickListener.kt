package app.welvitro.ui

import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.View
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.EditProfileActivity
import com.zenvovo.phoneapp.modules.dialer.services.MyCallService
import com.zenvovo.phoneapp.modules.dialer.services.MyCallServiceSystemRingtone
import com.zenvovo.phoneapp.ui.activities.sounds.AppRingerActivity
import utils.showToast
import java.util.Calendar

class MultiActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The edit-profile screen's custom time
            0 -> (target as EditProfileActivity).run {
                val time = customTimeCalendar ?: Calendar.getInstance().also { customTimeCalendar = it }
                TimePickerDialog(this, ReminderTimeSetListener2(this), time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), false).show()
            }
            // The app ringer's save: the chosen ringer is kept, and Telecom binds the call service that rings with it
            // (MyCallServiceSystemRingtone lets the system ring, MyCallService rings through RingtoneService)
            else -> (target as AppRingerActivity).run {
                settings.sharedPreferences.edit().putString("APP_RINGER", selectedRinger).apply()
                val system = selectedRinger == "RINGER_SYSTEM"
                for ((service, enabled) in listOf(MyCallServiceSystemRingtone::class.java to system, MyCallService::class.java to !system)) {
                    packageManager.setComponentEnabledSetting(ComponentName(this, service),
                        if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP)
                }
                showToast(getString(R.string.saved))
                finish()
            }
        }
    }
}
