package com.zenvovo.phoneapp.ui.activities.callstatus

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ui.fragment.AnalyticsEvent
import app.util.showSimpleSnackbar
import com.zenvovo.phoneapp.R
import utils.logEvent

// The number SmsVerification verified (CallbackDispatcher's branch for this screen): with the server's token for it
// the number is the user's own; without one (a Firebase sign-in, which is not here) the sign-in fails.
class VerificationResultCallback(private val activity: CallStatusIntro) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val isVerified = intent?.getBooleanExtra("VERIFIED_STATUS", false) ?: false
            val phoneNumber = intent?.getStringExtra("PHONE_NUMBER") ?: ""
            if (phoneNumber.isEmpty()) {
                activity.showSimpleSnackbar(activity.getString(R.string.invalid_phone))
            } else {
                if (isVerified) {
                    if (activity.appPrefs().isLoggedIn()) {
                        logEvent(AnalyticsEvent("CS_SIGN_IN_END", 1))
                        activity.appPrefs().setPhoneNumber(phoneNumber)
                        activity.refreshLoginViews()
                        activity.updateUserStatus()
                    } else {
                        CallStatusIntro.onSignInFailed(activity)
                    }
                }
            }
        }
    }
}
