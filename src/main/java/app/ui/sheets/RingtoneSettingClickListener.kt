package app.ui.sheets

import android.content.Intent
import android.view.View
import com.zenvovo.phoneapp.ui.activities.sounds.RingtoneSettingActivity

// The assign sheet's ringtone row opens the ringtone screen on the assignment's ringing kind, its sound and its
// background video (whose sound it may ring); a contact's or group's screen has no dual-SIM row.
class RingtoneSettingClickListener(private val picker: AssignPickerFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val assigned = picker.assignedContact
        picker.pickRingtoneLauncher.launch(
            Intent(picker.requireContext(), RingtoneSettingActivity::class.java)
                .putExtra("RINGING_TYPE", assigned.ringingType)
                .putExtra("RINGTONE_PATH", assigned.ringingMediaPath)
                .putExtra("VIDEO_PATH", if (assigned.mediaType == "MEDIA_VIDEO") assigned.mediaPath else "")
                .putExtra("CUSTOM_CONTACT_GROUP", true)
        )
    }
}
