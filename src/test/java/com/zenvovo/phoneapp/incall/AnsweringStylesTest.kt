package com.zenvovo.phoneapp.incall

import android.os.Looper
import android.telecom.Call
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
}
