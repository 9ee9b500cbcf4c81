/*
 * Shows two after-call switches, voicemail and call summary, each with its own listener object
 * that is given this activity. syncToggles sets each switch from stored configuration. isProLocked
 * treats any non-empty is_user_purchased preference as a purchase and otherwise shows the pro
 * dialog.
 */
package com.zenvovo.phoneapp.ui.activities

import android.os.Bundle
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import app.util.tintSwitch
import utils.ViewUtils
import app.ui.listeners.VoicemailSwitchListener
import app.ui.listeners.VoicemailToggleListener
import app.util.CallPreferences
import app.util.EdgeToEdge
import app.ui.binding.ActivityVoicemailSettingBinding
import app.cache.CallScreenHelper
import ui.base.BaseActivity

class VoicemailSetting : BaseActivity(){
    lateinit var binding : ActivityVoicemailSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoicemailSettingBinding.inflate(this.layoutInflater)
        val view = binding.root
        setContentView(view)
        EdgeToEdge.applyEdgeToEdge(view)

        binding.apply {
            switchVoicemail.tintSwitch()
            switchCallSummary.tintSwitch()

            setupToolbar(toolbarBinding.toolbar, getString(R.string.after_call_options))

            switchVoicemail.setOnCheckedChangeListener(VoicemailToggleListener(this@VoicemailSetting))
            switchCallSummary.setOnCheckedChangeListener(VoicemailSwitchListener(this@VoicemailSetting))
        }
        syncToggles()
    }

    /**
     * Voicemail state comes from CallConfigManager, and call-summary state comes from
     * CallPreferences.
     */
    fun syncToggles() {
        binding.switchVoicemail.isChecked = CallScreenHelper.CallConfigManager.isVoicemailEnabled()
        binding.switchCallSummary.isChecked = CallPreferences.isAfterCallEnabled(this)
    }

    /**
     * Returns true when locked. If AppClass.instance is null or the stored value is empty, data
     * stays empty, so the method shows the cant_toggle dialog and returns true.
     */
    fun isProLocked(): Boolean {
        var data = ""
        AppClass.instance?.let {
            data = ViewUtils.getPreferences(it).getString("is_user_purchased", "") ?: ""
        }
        val result = data.isNotEmpty()
        if (!result) showProDialog(R.string.cant_toggle, null)
        return !result
    }
}
