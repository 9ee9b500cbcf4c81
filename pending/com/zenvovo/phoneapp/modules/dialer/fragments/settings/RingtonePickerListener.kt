/*
 * Implements four callbacks over one untyped target and casts it in each method: a preference
 * click passed to the accent picker handler, an execute call that returns the target's b result,
 * an accept that stores its value on the target, and an activity-result handler for a ringtone
 * picker.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.net.Uri
import android.os.Build
import androidx.preference.Preference
import com.zenvovo.phoneapp.ui.activities.sounds.RingtoneSettingActivity
import extensions.logDebug
import hj.i_2
import mt.c_2
import ringtone.getPickedRingtoneUri

class RingtonePickerListener(val target: Any) : Preference.OnPreferenceClickListener, c_2<zk.e_2>, mc.a_2.a_3<Any?>, d.b_2<d.a_2> {
    override fun onPreferenceClick(preference: Preference): Boolean {
        return SettingsFragment.onAccentPickerClicked(target as SettingsFragment, preference)
    }

    override fun execute(): Any? {
        return (target as lc.d_2).b()
    }

    override fun accept(p1: zk.e_2?) {
        (target as i_2).d = p1
    }

    override fun a(result: d.a_2) {
        val activity = target as RingtoneSettingActivity
        // -1 is Activity.RESULT_OK, so a cancelled picker does nothing. On API 33 and above the
        // URI comes from getPickedRingtoneUri, and below that from the PICKED_URI extra; a null
        // intent or missing URI leaves the activity untouched.
        if (result.a == -1) {
            val data = result.b
            var uri: Uri? = null
            if (Build.VERSION.SDK_INT >= 33) {
                if (data != null) {
                    uri = getPickedRingtoneUri(data) as Uri?
                }
            } else if (data != null) {
                uri = data.getParcelableExtra<Uri>("android.intent.extra.ringtone.PICKED_URI")
            }
            // The system ringtone type and the URI string are stored before onRingtoneSelected
            // runs, so that callback sees the new values.
            if (uri != null) {
                logDebug("Selected: [$uri]")
                activity.ringtoneType = "RINGING_TYPE_SYSTEM"
                activity.ringtoneUri = uri.toString()
                activity.onRingtoneSelected()
            }
        }
    }

}
