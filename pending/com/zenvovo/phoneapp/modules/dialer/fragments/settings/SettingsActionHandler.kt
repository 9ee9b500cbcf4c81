package com.zenvovo.phoneapp.modules.dialer.fragments.settings


import androidx.preference.Preference

import com.zenvovo.phoneapp.ui.activities.trimmer.ActVideoTrimmer

class SettingsActionHandler(val owner: Any) : Preference.OnPreferenceClickListener, l8.d_2, androidx.media3.exoplayer.source.k_2.a_2 {
    override fun onPreferenceClick(preference: Preference): Boolean { val callSIMFragment = owner as CallSIMFragment; return CallSIMFragment.handlePreferenceClick(callSIMFragment, preference) }
    // the picked contact's half (ManageSpeedDialActivity's contact picker result) is in ManageSpeedDialActivity
    override fun b(value: Number): Unit {
        val actVideoTrimmer = owner as ActVideoTrimmer
        val longValue = value as Long
        val maxValue = actVideoTrimmer.maxValue
        if (longValue < maxValue && longValue > actVideoTrimmer.minValue) {
            actVideoTrimmer.seekTo(longValue)
            return
        }
        if (longValue > maxValue) {
            val seekbar = actVideoTrimmer.getSeekbar()
            seekbar.f = actVideoTrimmer.maxValue
            seekbar.a()
            return
        }
        if (longValue < actVideoTrimmer.minValue) {
            val seekbar = actVideoTrimmer.getSeekbar()
            seekbar.f = actVideoTrimmer.minValue
            seekbar.a()
            val player = actVideoTrimmer.player
            if (player != null && player.G()) {
                actVideoTrimmer.seekTo(actVideoTrimmer.minValue)
            }
        }
    }
}
