/*
 * Counts down 60 seconds in one-second ticks, showing the seconds left in the title, then shows
 * the not-received text and re-enables resend.
 */
package app.signature

import android.os.CountDownTimer
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.verification.SmsVerificationFirebase

class ResendCodeCountDownTimer(private val verification: SmsVerificationFirebase) : CountDownTimer(60000, 1000) {
	override fun onTick(millisUntilFinished: Long) {
		// Integer division truncates; for example 59999 ms shows 59.
		val seconds = (millisUntilFinished / 1000)
		verification.ui.title.text = verification.getString(R.string.resend_after, seconds)
	}
	override fun onFinish() {
		verification.ui.title.text = verification.getString(R.string.code_not_received)
		verification.setResendEnabled(true)
	}
}
