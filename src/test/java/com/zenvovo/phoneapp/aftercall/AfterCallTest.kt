package com.zenvovo.phoneapp.aftercall

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.provider.BlockedNumberContract
import android.telecom.Call
import android.telecom.TelecomManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.aftercall2.AfterCallFragment
import app.aftercall2.VoicemailFragment
import androidx.preference.PreferenceManager
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.FakeProvider
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.TelecomHost
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.bindCallService
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.services.MyCallService
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import com.zenvovo.phoneapp.receive
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import com.zenvovo.phoneapp.ui.activities.VoicemailSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AfterCallTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    private val telecom = TelecomHost()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Telecom ends the call and takes it from the service
    private fun MyCallService.end(call: Call) {
        telecom.setState(call, Call.STATE_DISCONNECTED)
        shadowOf(this).removeCall(call)
        onCallRemoved(call)
        idle()
    }

    private fun FragmentActivity.postCallScreen() = supportFragmentManager.findFragmentByTag("tag_post_call_fragment")
    private fun <T : View> FragmentActivity.postCallView(id: Int): T = postCallScreen()!!.requireView().findViewById(id)

    @Test
    fun answeredCallEndsWithTheCallSummaryAndItsActions() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val blocked = FakeProvider.blocked()
        val service = bindCallService(app)
        val call = telecom.call("+15550177", Call.STATE_RINGING)
        service.receive(call)
        val screen = Robolectric.buildActivity(MainCallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        telecom.setState(call, Call.STATE_ACTIVE)
        Thread.sleep(1_100)
        service.end(call)

        awaitTrue { screen.postCallScreen() is AfterCallFragment }
        assertTrue("the call screen stays for the summary", !screen.isFinishing)
        assertEquals("+15550177", screen.findViewById<TextView>(R.id.contactName).text.toString())
        assertEquals("00:01", screen.findViewById<TextView>(R.id.durationChip).text.toString())

        // call again
        screen.findViewById<View>(R.id.callAgainButton).performClick()
        val telecomManager = app.getSystemService(TelecomManager::class.java)
        assertEquals(Uri.fromParts("tel", "+15550177", null), shadowOf(telecomManager).onlyOutgoingCall.address)

        // add note (a number without a contact: add contact, block, add notes)
        screen.findViewById<View>(R.id.actionThree).performClick()
        val note = shadowOf(screen).nextStartedActivity
        assertEquals(NotesActivity::class.java.name, note.component!!.className)
        val notes = Robolectric.buildActivity(NotesActivity::class.java, note).setup().get()
        assertEquals("+15550177", notes.binding.counter.text.toString())

        // block, confirmed in its dialog
        screen.findViewById<View>(R.id.actionTwo).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(blocked.rows["blocked"].orEmpty().any { it[BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER] == "+15550177" })

        // the hint's "after-call options" link opens the options, which are Pro: an unpaid user's switch springs back
        val hint = screen.findViewById<TextView>(R.id.afterCallOptionsHint).text as android.text.Spanned
        hint.getSpans(0, hint.length, android.text.style.ClickableSpan::class.java).single().onClick(screen.window.decorView)
        val options = shadowOf(screen).nextStartedActivity
        assertEquals(VoicemailSetting::class.java.name, options.component!!.className)
        val settings = Robolectric.buildActivity(VoicemailSetting::class.java, options).setup().get()
        val summarySwitch = settings.findViewById<android.widget.CompoundButton>(R.id.switchCallSummary)
        assertTrue(summarySwitch.isChecked)
        summarySwitch.isPressed = true
        summarySwitch.performClick()
        idle()
        assertTrue(summarySwitch.isChecked)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("after_call", true))
    }

    // An outgoing call that ends unanswered: the call screen (the one there is: it is single-task) shows the
    // unanswered-call screen
    private fun unansweredCall(service: MyCallService, number: String, shown: MainCallActivity? = null): MainCallActivity {
        val call = telecom.call(number, Call.STATE_DIALING)
        service.receive(call)
        val intent = shadowOf(app).nextStartedActivity
        val screen = shown ?: Robolectric.buildActivity(MainCallActivity::class.java, intent).setup().get()
        service.end(call)
        awaitTrue { screen.postCallScreen() is VoicemailFragment }
        assertEquals(number, screen.postCallView<TextView>(R.id.textThree).text.toString())
        return screen
    }

    private fun autoRedial(after: String, stop: String) = PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putBoolean("pref_auto_redial", true).putString("pref_dial_after", after).putString("pref_dial_stop", stop).commit()

    @Test
    fun unansweredCallIsRedialedAfterTheCountdownUpToTheSavedCount() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        autoRedial(after = "3", stop = "1")
        val service = bindCallService(app)
        val telecomManager = shadowOf(app.getSystemService(TelecomManager::class.java))
        val screen = unansweredCall(service, "+15550188")
        idle()
        assertTrue(screen.postCallView<TextView>(R.id.label).text.toString(), screen.postCallView<TextView>(R.id.label).text.contains("seconds"))
        assertTrue(telecomManager.allOutgoingCalls.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(Uri.fromParts("tel", "+15550188", null), telecomManager.onlyOutgoingCall.address)

        // the redialed call goes unanswered too: one redial was saved, no countdown this time
        val again = unansweredCall(service, "+15550188", screen)
        assertEquals(View.GONE, again.postCallView<View>(R.id.leftPanel).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, telecomManager.allOutgoingCalls.size)
    }

    @Test
    fun cancelStopsTheRedialCountdown() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        autoRedial(after = "5", stop = "3")
        val screen = unansweredCall(bindCallService(app), "+15550199")
        screen.postCallView<View>(R.id.actionButton).performClick()
        assertEquals(View.GONE, screen.postCallView<View>(R.id.leftPanel).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(shadowOf(app.getSystemService(TelecomManager::class.java)).allOutgoingCalls.isEmpty())
    }
}
