/*
 * Routes a click by kind. Kind 0 calls onAction on the CallActionsHost presenter, and kind 1 opens
 * a 12-hour time picker on AddProfileActivity seeded from dateCalendar. Kind 2 checks and submits
 * the typed OTP on SmsVerificationFirebase. Any other value sends a soft-keyboard delete key-down
 * to the EmojiInputView's inner input view, which acts as a backspace.
 */
package app.listeners

import android.app.TimePickerDialog
import android.view.KeyEvent
import android.view.View
import app.welvitro.ui.ReminderTimeSetListener
import app.emoji.EmojiInputView
import app.util.trimmedText
import app.util.hideKeyboardOf
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import com.zenvovo.phoneapp.modules.verification.SmsVerificationFirebase
import java.util.Calendar

/** Click listener shared by several screens; [kind] selects the action run on [target]. */
class TimeOtpClickListener(val target: Any?, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as CallActionsHost).presenter.onAction()
            1 -> with(target as AddProfileActivity) {
                // The first open starts at the current time, and later opens reuse the stored
                // dateCalendar hour and minute.
                if (dateCalendar == null) dateCalendar = Calendar.getInstance()
                val startTimePickerDialog = TimePickerDialog(
                    this,
                    ReminderTimeSetListener(this),
                    dateCalendar!![Calendar.HOUR_OF_DAY],
                    dateCalendar!![Calendar.MINUTE], false
                )
                startTimePickerDialog.show()
            }
            2 -> with(target as SmsVerificationFirebase) {
                // The keyboard is hidden before the length check, so it closes on both valid and
                // invalid input.
                hideKeyboardOf(this)
                // Only the length is checked, after trimming. For example, "12345" shows
                // invalid_code, while "123456" and a seven-character entry both reach verifyOtp.
                if (ui.otpView.trimmedText.length >= 6) {
                    verifyOtp(ui.otpView.trimmedText)
                } else {
                    showTopMessage(getString(R.string.invalid_code))
                }
            }
            else -> (target as EmojiInputView).also { view ->
                // Simulated soft-keyboard backspace
                view.inputView?.dispatchKeyEvent(
                    KeyEvent(
                        0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
                    )
                )
            }
        }
    }
}
