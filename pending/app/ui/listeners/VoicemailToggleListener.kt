package app.ui.listeners

import android.widget.CompoundButton
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.VoicemailSetting
import utils.ViewUtils
import app.backup2.PreferenceWriter
import app.util.CallPreferences
import com.zenvovo.phoneapp.data.repo.RepoDialogFunction
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class VoicemailToggleListener(private val activity : VoicemailSetting) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = activity.run {
        if (buttonView.isPressed) {
            if (isProLocked()) {
                binding.switchToggle.isChecked = !isChecked
                return@run
            } else if (!isChecked && CallPreferences.shouldKeepVoicemailOn(activity)) {
                binding.switchToggle.isChecked = true
                MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded).apply {
                    setCancelable(false)
                    RepoDialogFunction(activity, 4).invoke(this)
                }.create().show()
                return@run
            }
            androidx.datastore.preferences.protobuf.e_2.c(
                when (isChecked) {
                    true -> "VOICEMAIL_ENABLED"
                    false -> "VOICEMAIL_DISABLED"
                }
            )
            AppClass.instance?.let {
                PreferenceWriter.putPreference(
                    ViewUtils.getAppPreferences(it),
                    "VOICEMAIL_SETTING",
                    isChecked
                )
            }
            syncToggles()
        }
    }
}
