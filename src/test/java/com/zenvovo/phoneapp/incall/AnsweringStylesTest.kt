package com.zenvovo.phoneapp.incall

import android.os.Looper
import android.telecom.Call
import android.view.MotionEvent
import android.view.View
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.call.answer.AnswerFragment
import app.call.answer.MaterialAnswerFragment
import app.call.answer.GlowAnswerFragment
import app.handlers.SwipeAnswerView
import android.view.ViewGroup
import com.zenvovo.phoneapp.ui.customviews.glowpad.GlowPadWrapper
import app.call.answer.SimpleAnswerFragment
import app.dialer.ui.AnsweringFragment
import app.handlers.CallOverlayFragment
import app.handlers.SamsungAnswerFragment
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.TelecomHost
import com.zenvovo.phoneapp.bindCallService
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.fragments.answeringpackage.SwipeUp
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
import org.robolectric.shadows.ShadowDialog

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
            "AS_SAMSUNG" to SamsungAnswerFragment::class.java, "AS_SIMPLE_YOU" to SimpleAnswerFragment::class.java,
            "AS_ASUS" to AnsweringFragment::class.java, "AS_GLIDE" to CallOverlayFragment::class.java,
            "AS_DEFAULT" to AnswerFragment::class.java, "AS_MATERIAL_3" to MaterialAnswerFragment::class.java,
            "AS_GOOGLE_L" to GlowAnswerFragment::class.java, "AS_AURA" to CallOverlayFragment::class.java,
            "AS_SWIPE" to SwipeUp::class.java,
        )
        for ((style, fragment) in expected) {
            val activity = incomingCallScreen(style)
            assertEquals(style, fragment, activity.answerFragment().javaClass)
            activity.finish()
            forgetAppSingletons(app)
        }
    }

    @Test
    fun simpleYouAndDefaultAnswerAndDeclineByTheirButtons() {
        for (style in listOf("AS_SIMPLE_YOU", "AS_DEFAULT")) {
            val activity = incomingCallScreen(style)
            val view = activity.answerFragment().requireView()
            view.findViewById<View>(R.id.answer).performClick()
            assertTrue("$style ${telecom.requests}", "answerCall:0" in telecom.requests)
            view.findViewById<View>(R.id.reject).performClick()
            assertTrue("$style ${telecom.requests}", telecom.requests.any { it.startsWith("rejectCall") })
            telecom.requests.clear()
            activity.finish()
            forgetAppSingletons(app)
        }
    }

    // A drag of [view] by [dx], [dy] from ([x], [y]) in steps, as a finger does it
    private fun drag(view: View, dx: Float, dy: Float = 0f, x: Float = 0f, y: Float = 0f) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..6) view.dispatchTouchEvent(MotionEvent.obtain(0, 10L * step, MotionEvent.ACTION_MOVE, x + dx * step / 6, y + dy * step / 6, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 70, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun answered() = "answerCall:0" in telecom.requests
    private fun declined() = telecom.requests.any { it.startsWith("rejectCall") }

    @Test
    fun samsungAnswersAndDeclinesByDraggingItsButtons() {
        val view = incomingCallScreen("AS_SAMSUNG").answerFragment().requireView()
        // fingers land in the middle of the buttons; a tremble does nothing
        val answer = view.findViewById<View>(R.id.answerCall)
        drag(answer, 4f, 0f, answer.width / 2f)
        assertEquals("a tremble", false, answered() || declined())
        drag(answer, 60f, 0f, answer.width / 2f)
        assertTrue(telecom.requests.toString(), "answerCall:0" in telecom.requests)
        val decline = view.findViewById<View>(R.id.rejectCall)
        drag(decline, -60f, 0f, decline.width / 2f)
        assertTrue(telecom.requests.toString(), telecom.requests.any { it.startsWith("rejectCall") })
    }

    @Test
    fun material3AnswersBySwipingItsHandleRightAndDeclinesBySwipingLeft() {
        val view = incomingCallScreen("AS_MATERIAL_3").answerFragment().requireView()
        val handle = view.findViewById<View>(R.id.swipeHandle)
        val track = view.findViewById<View>(R.id.swipeRoot).width.toFloat()
        drag(handle, track / 8)
        assertEquals("a short swipe slides back", listOf<String>(), telecom.requests.filter { it.startsWith("answerCall") || it.startsWith("rejectCall") })
        drag(handle, track)
        assertTrue(telecom.requests.toString(), "answerCall:0" in telecom.requests)
        drag(handle, -2 * track)
        assertTrue(telecom.requests.toString(), telecom.requests.any { it.startsWith("rejectCall") })
    }

    @Test
    fun googleLAnswersByDraggingTheGlowPadHandleRightAndDeclinesByDraggingItLeft() {
        val pad = incomingCallScreen("AS_GOOGLE_L").answerFragment().requireView().findViewById<GlowPadWrapper>(R.id.incomingCallWidget)
        val (cx, cy) = pad.width / 2f to pad.height / 2f
        drag(pad, cy / 4, 0f, cx, cy)
        assertEquals("the handle let go short of a target", false, answered() || declined())
        drag(pad, cx, 0f, cx, cy)
        assertTrue(telecom.requests.toString(), answered())
        drag(pad, -cx, 0f, cx, cy)
        assertTrue(telecom.requests.toString(), declined())
    }

    @Test
    fun asusAnswersAndDeclinesByDraggingItsCentreCircle() {
        val circle = incomingCallScreen("AS_ASUS").answerFragment().requireView().findViewById<View>(R.id.bichWala)
        drag(circle, circle.width / 4f)
        assertEquals("a short drag slides back", false, answered() || declined())
        drag(circle, circle.width.toFloat())
        assertTrue(telecom.requests.toString(), answered())
        drag(circle, -circle.width.toFloat())
        assertTrue(telecom.requests.toString(), declined())
    }

    private fun View.swipeAnswerView(): SwipeAnswerView? = this as? SwipeAnswerView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).swipeAnswerView() } }

    @Test
    fun glideAndAuraAnswerBySlidingRightAndDeclineBySlidingLeft() {
        for (style in listOf("AS_GLIDE", "AS_AURA")) {
            for ((dx, done) in listOf(1f to ::answered, -1f to ::declined)) {
                val activity = incomingCallScreen(style)
                val slider = activity.answerFragment().requireView().swipeAnswerView()!!
                drag(slider, dx * slider.width, 0f, slider.width / 2f, slider.height / 2f)
                assertTrue("$style ${telecom.requests}", done())
                telecom.requests.clear()
                activity.finish()
                forgetAppSingletons(app)
            }
        }
    }

    @Test
    fun swipeUpAnswersDeclinesAndRepliesBySwipingItsHandlesUp() {
        val view = incomingCallScreen("AS_SWIPE").answerFragment().requireView()
        val answer = view.findViewById<View>(R.id.answerHandle)
        val column = (answer.parent as View).height.toFloat()
        drag(answer, 0f, -column / 8)
        assertEquals("a short swipe slides back", false, answered() || declined())
        drag(answer, 0f, -column)
        assertTrue(telecom.requests.toString(), answered())
        drag(view.findViewById(R.id.messageHandle), 0f, -column)
        assertTrue("the reply-with-message choice", ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals("a reply is only chosen in the dialog", false, declined())
        drag(view.findViewById(R.id.rejectHandle), 0f, -column)
        assertTrue(telecom.requests.toString(), declined())
    }
}
