package ringing

import android.widget.CompoundButton
import com.zenvovo.phoneapp.ui.activities.sounds.RingtoneSettingActivity

// The ringtone screen's three kinds (system ringtone, custom audio, the video's sound): the one checked becomes the
// choice, its sound chosen anew; the others are unchecked.
private fun RingtoneSettingActivity.choose(type: String, isChecked: Boolean) {
    if (!isChecked || ringingType == type) return
    ringingType = type
    ringtonePath = ""
    syncRingingTypeRadios()
    updateSelectionViews()
    refreshIssues()
}

class SystemRingtoneCheckedListener(private val activity: RingtoneSettingActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) = activity.choose("RINGING_TYPE_SYSTEM", isChecked)
}

class CustomRingtoneCheckedListener(private val activity: RingtoneSettingActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) = activity.choose("RINGING_TYPE_AUDIO", isChecked)
}

class VideoSoundCheckedListener(private val activity: RingtoneSettingActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) = activity.choose("RINGING_TYPE_VIDEO", isChecked)
}
