/*
 * Turns a click into one of two actions picked by an integer: type 1 sends an SMS verification
 * code through Firebase, and any other type shows a sheet full screen.
 */
package app.dialer.ui

import android.view.View
import app.ui.sheets.SheetController
import app.util.hideKeyboardOf
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.verification.SmsVerificationFirebase
import java.util.concurrent.TimeUnit

/**
 * target must be a SmsVerificationFirebase for type 1 and a SheetController otherwise; a mismatch
 * throws ClassCastException, but only when the view is clicked.
 */
class MultiClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any type but 1, such as 0 or 2, takes the full-screen branch.
        when(type) {
            1 -> {
                val activity = target as SmsVerificationFirebase
                hideKeyboardOf(activity)
                val title = activity.getString(R.string.please_wait)
                val message = activity.resources.getString(R.string.verify_num_sending, activity.getPhoneNumber())
                // The dialog opens before the request is sent, and nothing in this listener
                // dismisses it.
                activity.showProgressDialog(title, message)
                val auth = FirebaseAuth.getInstance()
                // Sends the verification SMS with a 60 second auto-retrieval timeout
                val options = PhoneAuthOptions.newBuilder(auth)
                    .setPhoneNumber(activity.getPhoneNumber())
                    .setTimeout(60L, TimeUnit.SECONDS)
                    .setActivity(activity)
                    .setCallbacks(activity.callbacks)
                    .build()
                // Returns at once; the outcome arrives later through activity.callbacks.
                PhoneAuthProvider.verifyPhoneNumber(options)
            }
            else -> { (target as SheetController).setDisplayMode("DISPLAY_FULL_SCREEN") }
        }
    }
}
