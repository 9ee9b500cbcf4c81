package com.zenvovo.phoneapp.incall

import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.telecom.Call
import android.telecom.DisconnectCause
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.incall.ui.ConferenceManagerFragment
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.TelecomHost
import com.zenvovo.phoneapp.bindCallService
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.services.MyCallService
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import com.zenvovo.phoneapp.receive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ConferenceTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    // each call of its own Telecom host, so that a request shows which call it reached
    private val first = TelecomHost()
    private val second = TelecomHost()
    private val conferenceHost = TelecomHost()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val participantCaps = Call.Details.CAPABILITY_HOLD or Call.Details.CAPABILITY_MUTE or
        Call.Details.CAPABILITY_SEPARATE_FROM_CONFERENCE or Call.Details.CAPABILITY_DISCONNECT_FROM_CONFERENCE

    // Telecom reports new details of [call] (its state, capabilities and properties)
    private fun Call.report(state: Int, capabilities: Int, properties: Int = 0) {
        val details = Call.Details(state, ReflectionHelpers.getField(this, "mTelecomCallId"), details.handle,
            TelecomManager.PRESENTATION_ALLOWED, null, TelecomManager.PRESENTATION_ALLOWED,
            PhoneAccountHandle(ComponentName("com.android.phone", "TelephonyConnectionService"), "1"),
            capabilities, properties, DisconnectCause(DisconnectCause.UNKNOWN), System.currentTimeMillis(), null, 0, null,
            Bundle(), Bundle(), System.currentTimeMillis(), null, Call.Details.DIRECTION_INCOMING, 0, null)
        shadowOf(this).setDetails(details)
        shadowOf(this).setState(state)
        shadowOf(this).triggerDetailsChanged(details)
    }

    // Telecom merged [children] into a conference call and hands it to the service
    private fun MyCallService.conferenceOf(vararg children: Call): Call {
        val conference = conferenceHost.call("conference", Call.STATE_ACTIVE)
        ReflectionHelpers.setField(conference, "mChildrenCached", true)
        ReflectionHelpers.getField<MutableList<Call>>(conference, "mChildren").addAll(children)
        conference.report(Call.STATE_ACTIVE, Call.Details.CAPABILITY_SEPARATE_FROM_CONFERENCE, Call.Details.PROPERTY_CONFERENCE)
        receive(conference)
        return conference
    }

    // A call dialed and answered, then a second one on hold: the call screen as the service opened it
    private fun twoCalls(): Triple<MyCallService, MainCallActivity, Pair<Call, Call>> {
        val service = bindCallService(app)
        val a = first.call("+15550100", Call.STATE_DIALING)
        service.receive(a)
        val screen = Robolectric.buildActivity(MainCallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        a.report(Call.STATE_ACTIVE, participantCaps)
        val b = second.call("+15550200", Call.STATE_HOLDING)
        service.receive(b)
        idle()
        return Triple(service, screen, a to b)
    }

    private fun MainCallActivity.conferenceManager() =
        supportFragmentManager.findFragmentByTag("tag_conference_manager_fragment") as ConferenceManagerFragment?

    private fun MainCallActivity.participantRows(): List<View> {
        val list = conferenceManager()!!.requireView().findViewById<ListView>(R.id.participantList)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun mergedCallsShowTheirParticipantsWhichSplitOffAndDisconnectTheirOwnCall() {
        val (service, screen, calls) = twoCalls()
        val (a, b) = calls
        ReflectionHelpers.getField<MutableList<Call>>(a, "mConferenceableCalls").add(b)
        screen.findViewById<View>(R.id.realMergeButton).performClick()
        assertTrue(first.requests.toString(), first.requests.any { it.startsWith("conference") })

        b.report(Call.STATE_ACTIVE, participantCaps)
        service.conferenceOf(a, b)
        idle()
        screen.findViewById<View>(R.id.realManageCalls).performClick()
        idle()
        val rows = screen.participantRows()
        assertEquals(listOf("+15550100", "+15550200"), rows.map { it.findViewById<TextView>(R.id.conferenceCallerName).text.toString() })

        rows[0].findViewById<View>(R.id.conferenceCallerSeparate).performClick()
        rows[1].findViewById<View>(R.id.conferenceCallerDisconnect).performClick()
        assertTrue(first.requests.toString(), "splitFromConference" in first.requests)
        assertFalse("disconnectCall" in first.requests)
        assertTrue(second.requests.toString(), "disconnectCall" in second.requests)
        assertFalse("splitFromConference" in second.requests)
    }

    @Test
    fun aParticipantShowsOnlyTheActionsItsCallAllows() {
        val (service, screen, calls) = twoCalls()
        val (a, b) = calls
        b.report(Call.STATE_ACTIVE, Call.Details.CAPABILITY_DISCONNECT_FROM_CONFERENCE)
        a.report(Call.STATE_ACTIVE, Call.Details.CAPABILITY_SEPARATE_FROM_CONFERENCE)
        service.conferenceOf(a, b)
        screen.showManageCalls(true)
        idle()
        val (rowA, rowB) = screen.participantRows()
        assertEquals(View.VISIBLE, rowA.findViewById<View>(R.id.conferenceCallerSeparate).visibility)
        assertEquals(View.GONE, rowA.findViewById<View>(R.id.conferenceCallerDisconnect).visibility)
        assertEquals(View.GONE, rowB.findViewById<View>(R.id.conferenceCallerSeparate).visibility)
        assertEquals(View.VISIBLE, rowB.findViewById<View>(R.id.conferenceCallerDisconnect).visibility)
    }

    @Test
    fun theManagerOpensOnlyForAConferenceAndClosesWithItOrOnBack() {
        val (service, screen, calls) = twoCalls()
        val (a, b) = calls
        screen.showManageCalls(true)
        idle()
        assertNull(screen.conferenceManager())

        b.report(Call.STATE_ACTIVE, participantCaps)
        val conference = service.conferenceOf(a, b)
        screen.showManageCalls(true)
        idle()
        @Suppress("DEPRECATION") screen.onBackPressed()
        idle()
        assertNull(screen.conferenceManager())
        assertFalse(screen.isFinishing)

        screen.showManageCalls(true)
        idle()
        assertEquals(2, screen.participantRows().size)
        conferenceHost.setState(conference, Call.STATE_DISCONNECTED)
        idle()
        assertNull(screen.conferenceManager())
    }
}
