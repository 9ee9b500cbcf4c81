package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.net.Uri

import androidx.preference.Preference

import com.zenvovo.phoneapp.modules.dialer.activities.ManageSpeedDialActivity
import com.zenvovo.phoneapp.modules.dialer.activities.ManageSpeedDialActivity.ContactPermissionListener
import com.zenvovo.phoneapp.ui.activities.trimmer.ActVideoTrimmer
import com.karumi.dexter.Dexter

class SettingsActionHandler(val owner: Any) : Preference.OnPreferenceClickListener, d.b_2<Any?>, l8.d_2, androidx.media3.exoplayer.source.k_2.a_2 {
    override fun onPreferenceClick(preference: Preference): Boolean { val callSIMFragment = owner as CallSIMFragment; return CallSIMFragment.handlePreferenceClick(callSIMFragment, preference) }
    override fun a(o: Any?): Unit {
        val manageSpeedDialActivity = owner as ManageSpeedDialActivity; val uri = o as Uri
        Dexter.withContext(manageSpeedDialActivity).withPermission("android.permission.READ_CONTACTS")
            .withListener(ContactPermissionListener(uri, manageSpeedDialActivity)).onSameThread().check()
    }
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
