package app.ui.listeners

import android.widget.CompoundButton
import app.backup2.PreferenceWriter
import com.zenvovo.phoneapp.ui.activities.VoicemailSetting
import utils.ViewUtils

// The call-summary switch of the after-call options: the summary after an answered call ("after_call").
class VoicemailSwitchListener(private val activity: VoicemailSetting) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = activity.run {
        if (!buttonView.isPressed) return@run
        if (isProLocked()) {
            binding.switchCallSummary.isChecked = !isChecked
            return@run
        }
        PreferenceWriter.putPreference(ViewUtils.getPreferences(this), "after_call", isChecked)
        syncToggles()
    }
}
