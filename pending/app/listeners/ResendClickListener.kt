/*
 * Routes a click by kind. Kind 0 asks the CallActionsHost presenter to remind for its noteId, and
 * kind 1 opens a time picker on AddProfileActivity seeded from timeCalendar. Kind 2 resends the
 * SMS verification code through Firebase phone auth, and any other value disables resending on a
 * ResendSheet. Each branch casts target to the type that branch needs, so a kind paired with the
 * wrong target throws ClassCastException.
 */
package app.listeners

import android.app.TimePickerDialog
import android.view.View
import app.auth.AuthHelper
import app.welvitro.ui.ScheduleTimeSetListener
import app.ui.sheets.ResendSheet
import utils.ViewUtils
import app.util.hideKeyboardOf
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import com.zenvovo.phoneapp.modules.verification.SmsVerificationFirebase
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** Click listener shared by several screens; [kind] selects the action run on [target]. */
class ResendClickListener(val target: Any?, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> with(target as CallActionsHost) { presenter.remindMe(noteId) }
            1 -> with(target as AddProfileActivity) {
                // Creates the calendar on first use so the picker opens at the current time; later
                // opens start from whatever timeCalendar then holds.
                if (timeCalendar == null) timeCalendar = Calendar.getInstance()
                // The false last argument selects the 12-hour display rather than 24-hour.
                val startTimePickerDialog = TimePickerDialog(
                    this,
                    ScheduleTimeSetListener(this),
                    timeCalendar!![Calendar.HOUR_OF_DAY],
                    timeCalendar!![Calendar.MINUTE], false
                )
                startTimePickerDialog.show()
            }
            2 -> with(target as SmsVerificationFirebase) {
                // Hides the footer, clears any earlier OTP entry and drops the keyboard before the
                // loading message appears.
                ViewUtils.hide(ui.footer)
                ui.otpView.setText(null)
                hideKeyboardOf(this)
                showLoading(
                    getString(R.string.please_wait),
                    resources.getString(R.string.verify_num_sending, fullPhoneNumber)
                )
                // The request times out after 60 seconds, results go to this screen's callbacks,
                // and the verification is tied to this activity.
                val optionsBuilder = PhoneAuthOptions.newBuilder(AuthHelper.firebaseAuth)
                    .setPhoneNumber(fullPhoneNumber)
                    .setTimeout(60L, TimeUnit.SECONDS)
                    .setCallbacks(callbacks)
                    .setActivity(this)
                // A token saved from an earlier send forces a real resend; without one, the
                // request is sent as a fresh verification.
                resendToken?.let { optionsBuilder.setForceResendingToken(it) }
                PhoneAuthProvider.verifyPhoneNumber(optionsBuilder.build())
            }
            else -> (target as ResendSheet).setResendEnabled(false)
        }
    }
}
