package com.zenvovo.phoneapp.incall

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Looper
import android.telecom.Call
import android.view.View
import android.view.WindowManager
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.TelecomHost
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.bindCallService
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.services.MyCallService
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import com.zenvovo.phoneapp.receive
import com.zenvovo.phoneapp.ui.activities.DisplayIncomingCallAsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class DisplayModesTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    private val telecom = TelecomHost()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The user picks how incoming calls show on the "Display incoming call as" screen
    private fun chooseDisplay(choice: Int) {
        Robolectric.buildActivity(DisplayIncomingCallAsActivity::class.java).setup().get().findViewById<View>(choice).performClick()
    }

    private fun callNotification(): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull()

    // The call circles the app added to the window manager (over other apps)
    private fun overlayViews(): List<View> =
        (shadowOf(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager) as ShadowWindowManagerImpl).views
            .filter { it.findViewById<View>(R.id.callCircle) != null }

    @Test
    fun bannerShowsTheCallerAndItsAnswerReachesTheCallThenTheCallScreenOpens() {
        chooseDisplay(R.id.bannerLayout)
        val service = bindCallService(app)
        val call = telecom.call("+15550100", Call.STATE_RINGING)
        service.receive(call)

        // no call screen: the call notification's banner shows the caller with answer and decline
        assertNull(shadowOf(app).nextStartedActivity)
        awaitTrue { callNotification()?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.contains("5550100") == true }
        @Suppress("DEPRECATION")
        val answer = callNotification()!!.extras.getParcelable<PendingIntent>(Notification.EXTRA_ANSWER_INTENT)!!
        answer.send()
        idle()
        assertTrue(telecom.requests.toString(), "answerCall:0" in telecom.requests)

        // answered from the banner, the call screen opens ("show full screen after answering" is on unless turned off)
        telecom.setState(call, Call.STATE_ACTIVE)
        idle()
        assertEquals(MainCallActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun fullScreenAndALockedPhoneOpenTheCallScreen() {
        chooseDisplay(R.id.fullScreenLayout)
        bindCallService(app).receive(telecom.call("+15550100", Call.STATE_RINGING))
        assertEquals(MainCallActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        forgetAppSingletons(app)

        // the banner is only for a phone in use: on the lock screen the call screen shows
        chooseDisplay(R.id.bannerLayout)
        shadowOf(app.getSystemService(android.app.KeyguardManager::class.java)).setKeyguardLocked(true)
        bindCallService(app).receive(telecom.call("+15550200", Call.STATE_RINGING))
        assertEquals(MainCallActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun callCircleStandsInForTheCallScreenInTheBackgroundAndGoesWithTheCall() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("call_bubble", true).commit()
        ShadowSettings.setCanDrawOverlays(true)
        val service = bindCallService(app)
        val call = telecom.call("+15550100", Call.STATE_ACTIVE)
        service.receive(call)
        val screen = Robolectric.buildActivity(MainCallActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertTrue(overlayViews().isEmpty())

        screen.pause().stop()
        val circle = overlayViews().single()
        assertTrue(circle === service.callCircleView)
        screen.restart().resume()
        assertTrue(overlayViews().isEmpty())
        screen.pause().stop()

        // its card's end button hangs up; the ended call takes the circle away
        overlayViews().single().findViewById<View>(R.id.endCallLayout).performClick()
        assertTrue(telecom.requests.toString(), "disconnectCall" in telecom.requests)
        telecom.setState(call, Call.STATE_DISCONNECTED)
        shadowOf(service).removeCall(call)
        service.onCallRemoved(call)
        idle()
        assertTrue(overlayViews().isEmpty())
    }

    @Test
    fun withoutTheSettingOrTheOverlayPermissionNoCallCircleShows() {
        ShadowSettings.setCanDrawOverlays(true)
        val service = bindCallService(app)
        service.receive(telecom.call("+15550100", Call.STATE_ACTIVE))
        Robolectric.buildActivity(MainCallActivity::class.java, shadowOf(app).nextStartedActivity).setup().pause().stop()
        assertTrue(overlayViews().isEmpty())

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("call_bubble", true).commit()
        ShadowSettings.setCanDrawOverlays(false)
        service.showCallCircle()
        assertTrue(overlayViews().isEmpty())
    }

    @Test
    fun answeredFromTheBannerWithoutFullScreenTheCallCircleShows() {
        chooseDisplay(R.id.bannerLayout)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("call_bubble", true)
            .putBoolean("show_full_screen_after_answering_from_banner", false).commit()
        ShadowSettings.setCanDrawOverlays(true)
        val service: MyCallService = bindCallService(app)
        val call = telecom.call("+15550100", Call.STATE_RINGING)
        service.receive(call)
        telecom.setState(call, Call.STATE_ACTIVE)
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(overlayViews().single() === service.callCircleView)
    }
}
