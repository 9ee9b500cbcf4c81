/*
 * Drives the auto-redial countdown on the voicemail fragment. Each one-second tick rewrites the
 * label text. When the countdown finishes, it hides the left panel, logs an analytics event and
 * asks MainCallActivity to redial the fragment's call.
 */
package app.aftercall2

import android.os.CountDownTimer
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity

internal class RedialCountDownTimer(
    private val fragment: VoicemailFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down, so adding one rounds up: 4999 ms gives 4 + 1 = 5 seconds,
        // and 999 ms gives 1, which shows the redial-now text.
        val secondsRemaining = millisUntilFinished / 1000 + 1

        val timeText = if (secondsRemaining <= 1) {
            fragment.getString(R.string.redial_now)
        } else {
            fragment.getString(
                R.string.redial_inin,
                secondsRemaining.toString()
            )
        }

        fragment.binding.label.text =
            fragment.getString(R.string.auto_redialing_in, timeText)
    }

    override fun onFinish() {
        val binding = fragment.binding
        ViewUtils.hide(binding.leftPanel)

        // The panel is already hidden at this point, so any exception from logging or starting the
        // redial is swallowed without restoring it.
        try {
            ViewUtils.logEvent(AnalyticsEvent("CALL_FRM_AUTO_REDIAL", 1))

            val activity = fragment.activity
            // A redial happens only when the host is MainCallActivity. With no call info, the
            // number and account handle are null and video is false.
            if (activity != null && activity is MainCallActivity) {
                val call = fragment.callInfo
                activity.startRedial(
                    true,
                    call?.number,
                    call?.phoneAccountHandle,
                    call != null && call.isVideo
                )
            }
        } catch (e: Exception) {
        }
    }
}
