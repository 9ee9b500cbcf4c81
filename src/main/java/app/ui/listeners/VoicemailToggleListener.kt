/*
 * Reacts to the voicemail switch only when the user pressed it. A pro lock reverts the switch.
 * Turning voicemail off while CallPreferences.shouldKeepVoicemailOn holds keeps the switch on and
 * asks whether to turn auto redial off as well. Otherwise the choice is logged and saved. Each
 * path that saves ends with syncToggles.
 */
package app.ui.listeners

import android.widget.CompoundButton
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.VoicemailSetting
import utils.ViewUtils
import app.backup2.PreferenceWriter
import app.util.CallPreferences
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class VoicemailToggleListener(private val activity : VoicemailSetting) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = activity.run {
        // Changes that happen while the switch is not pressed skip all of this logic.
        if (buttonView.isPressed) {
            if (isProLocked()) {
                // Undoes the user's flip and saves nothing.
                binding.switchVoicemail.isChecked = !isChecked
                return@run
            } else if (!isChecked && CallPreferences.shouldKeepVoicemailOn(activity)) {
                // Voicemail stays on until the user confirms; Cancel leaves it on with nothing
                // saved.
                binding.switchVoicemail.isChecked = true
                MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded).apply {
                    setCancelable(false)
                    // (RepoDialogFunction's branch 4, its button ResultCallback's branch 2)
                    setTitle(getString(R.string.turn_voicemail_off))
                    setMessage(getString(R.string.this_feature_will_turn_of_auto_redial_as_well_do_you_want_to_turn_both_off))
                    // Confirming writes auto redial and VOICEMAIL_SETTING as false in one edit.
                    setPositiveButton(getString(R.string.turn_off)) { _, _ ->
                        ViewUtils.getPreferences(activity).edit().putBoolean(getString(R.string.pref_auto_redial), false)
                            .putBoolean("VOICEMAIL_SETTING", false).apply()
                        syncToggles()
                    }
                    setNegativeButton(getString(R.string.lbl_cancel), null)
                }.create().show()
                return@run
            }
            ViewUtils.logEvent(app.ui.fragment.AnalyticsEvent(
                when (isChecked) {
                    true -> "VOICEMAIL_ENABLED"
                    false -> "VOICEMAIL_DISABLED"
                }, 1
            ))
            // Without an application instance nothing is stored, but syncToggles still runs.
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
