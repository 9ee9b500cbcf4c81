/*
 * Works either as a verification callback that presses the verify button once verification is
 * ready or as a preference click that shares the app from JoltSettingsFragment, and the target's
 * type must match the role it is used in.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import androidx.preference.Preference
import com.zenvovo.phoneapp.modules.verification.SmsVerification
import listeners.VerificationCallback

class SmsVerificationListener(val target: Any) : Preference.OnPreferenceClickListener, VerificationCallback {
    override fun onVerificationReady() {
        (target as SmsVerification).ui.verifyButton.callOnClick()
    }

    override fun onPreferenceClick(preference: Preference): Boolean = JoltSettingsFragment.shareApp(target as JoltSettingsFragment, preference)

}
