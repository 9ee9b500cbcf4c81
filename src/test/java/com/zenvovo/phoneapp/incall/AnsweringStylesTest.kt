package com.zenvovo.phoneapp.incall

import android.os.Looper
import android.telecom.Call
import android.view.MotionEvent
import android.view.View
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.call.answer.AnswerFragment
import app.call.answer.SimpleAnswerFragment
import app.dialer.ui.AnsweringFragment
import app.handlers.CallOverlayFragment
import app.handlers.SmsRetrieverSuccessListener
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.TelecomHost
import com.zenvovo.phoneapp.bindCallService
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import com.zenvovo.phoneapp.receive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnsweringStylesTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    private val telecom = TelecomHost()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    // An incoming call with [style] saved: the call screen as the service opens it
    private fun incomingCallScreen(style: String): MainCallActivity {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ans_style", style).commit()
        bindCallService(app).receive(telecom.call("+15550100", Call.STATE_RINGING))
        val activity = Robolectric.buildActivity(MainCallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainCallActivity.answerFragment() = supportFragmentManager.findFragmentById(R.id.answer_container)!!

    @Test
    fun savedStyleChoosesTheAnswerFragment() {
        val expected = mapOf(
            "AS_SAMSUNG" to SmsRetrieverSuccessListener::class.java, "AS_SIMPLE_YOU" to SimpleAnswerFragment::class.java,
            "AS_ASUS" to AnsweringFragment::class.java, "AS_GLIDE" to CallOverlayFragment::class.java,
            "AS_DEFAULT" to AnswerFragment::class.java,
        )
        for ((style, fragment) in expected) {
            val activity = incomingCallScreen(style)
            assertEquals(style, fragment, activity.answerFragment().javaClass)
            activity.finish()
            forgetAppSingletons(app)
        }
    }

    @Test
    fun simpleYouAnswersAndDeclinesByItsButtons() {
        val activity = incomingCallScreen("AS_SIMPLE_YOU")
        val view = activity.answerFragment().requireView()
        view.findViewById<View>(R.id.answer).performClick()
        assertTrue(telecom.requests.toString(), "answerCall:0" in telecom.requests)
        view.findViewById<View>(R.id.reject).performClick()
        assertTrue(telecom.requests.toString(), telecom.requests.any { it.startsWith("rejectCall") })
    }

    // A drag of [view] by [dx] in steps, as a finger does it
    private fun drag(view: View, dx: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        for (step in 1..6) view.dispatchTouchEvent(MotionEvent.obtain(0, 10L * step, MotionEvent.ACTION_MOVE, dx * step / 6, 0f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 70, MotionEvent.ACTION_UP, dx, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun samsungAnswersAndDeclinesByDraggingItsButtons() {
        val view = incomingCallScreen("AS_SAMSUNG").answerFragment().requireView()
        drag(view.findViewById(R.id.answerCall), 60f)
        assertTrue(telecom.requests.toString(), "answerCall:0" in telecom.requests)
        drag(view.findViewById(R.id.rejectCall), -60f)
        assertTrue(telecom.requests.toString(), telecom.requests.any { it.startsWith("rejectCall") })
    }
}
