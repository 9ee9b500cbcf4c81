/*
 * Serves as a settings click listener and as the completion listener for code verification in
 * SmsVerificationFirebase, where success returns the verified number to the caller.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.content.Intent

import androidx.preference.Preference

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.verification.SmsVerificationFirebase

class SmsVerificationResultListener(val owner: Any) : Preference.OnPreferenceClickListener, OnCompleteListener<Any?> {
    override fun onPreferenceClick(preference: Preference): Boolean { val settingsFragment = owner as SettingsFragment; return SettingsFragment.onPreferenceClicked(settingsFragment, preference) }
    override fun onComplete(task: Task<Any?>): Unit {
        val activity = owner as SmsVerificationFirebase
        if (task.isSuccessful) {
            val intent = Intent()
            intent.putExtra("PHONE_NUMBER", activity.getPhoneNumber())
            intent.putExtra("VERIFIED_STATUS", true)
            // -1 is Activity.RESULT_OK, so the caller receives PHONE_NUMBER with VERIFIED_STATUS
            // true, and finish must follow for that result to be delivered.
            activity.setResult(-1, intent)
            activity.finish()
            return
        }
        // On failure the activity stays open: its state is reset and its views refreshed before
        // the invalid-code error is shown.
        activity.resetState()
        activity.updateViews()
        val string = activity.getString(R.string.invalid_code)
        activity.showError(string)
    }
}
