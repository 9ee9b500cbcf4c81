package com.zenvovo.phoneapp.modules.dialer.fragments.settings


import androidx.preference.Preference


class SettingsActionHandler(val owner: Any) : Preference.OnPreferenceClickListener, l8.d_2, androidx.media3.exoplayer.source.k_2.a_2 {
    override fun onPreferenceClick(preference: Preference): Boolean { val callSIMFragment = owner as CallSIMFragment; return CallSIMFragment.handlePreferenceClick(callSIMFragment, preference) }
    // the picked contact's half (ManageSpeedDialActivity's contact picker result) is in ManageSpeedDialActivity
    // the video trimmer's position-bar branch (l8.d_2) now lives in ActVideoTrimmer.onSeekbarFinalValue
}
