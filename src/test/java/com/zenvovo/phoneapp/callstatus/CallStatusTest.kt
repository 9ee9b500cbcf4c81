package com.zenvovo.phoneapp.callstatus

import android.Manifest
import android.os.Looper
import android.telecom.Call
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.TelecomHost
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.bindCallService
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import app.ui.sheets.SetStatusBs
import com.zenvovo.phoneapp.data.model.CallStatus
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import org.robolectric.shadows.ShadowToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class CallStatusTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    private val server = ReplacementServer.start()

    @After
    fun stop() {
        server.stop()
        forgetAppSingletons(app)
    }

    @Test
    fun incomingCallFromANumberWithAStatusShowsItOnTheCallScreen() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("jolt_server_base_url", server.rootUrl)
            .putString("ans_style", "AS_DEFAULT").commit()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        server.callStatuses["+15550100"] = mapOf("emoji" to "\uD83E\uDD1D", "status" to "In a meeting")
        val service = bindCallService(app)
        shadowOf(Looper.getMainLooper()).idle()
        val call = TelecomHost().call("+15550100", Call.STATE_RINGING)
        shadowOf(service).addCall(call)
        service.onCallAdded(call)
        shadowOf(Looper.getMainLooper()).idle()

        val screen = Robolectric.buildActivity(MainCallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        awaitTrue { screen.findViewById<View>(R.id.callStatusCard)?.visibility == View.VISIBLE }
        assertEquals("In a meeting", screen.findViewById<TextView>(R.id.status).text.toString())
        assertEquals("\uD83E\uDD1D", screen.findViewById<TextView>(R.id.emoji).text.toString())
    }

    // The status sheet is shown the way the status chip (callstatus/StatusClickListener) shows it; the chip's screen,
    // CallStatusIntro, still waits in pending/. The verified number and its token are what the server's OTP gave.
    private fun setStatus(text: String): CallStatus? {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("jolt_server_base_url", server.rootUrl)
            .putString("PHONE_NUMBER", "+15550123").putString("CALL_STATUS_TOKEN", "token-1").commit()
        val main = Robolectric.buildActivity(DialerActivityv2::class.java).setup().get()
        var changed: CallStatus? = null
        val sheet = SetStatusBs()
        sheet.onStatusChanged = { changed = it }
        sheet.show(main.supportFragmentManager, "set_status")
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().findViewById<TextView>(R.id.status).text = text
        sheet.requireView().findViewById<View>(R.id.saveStatus).performClick()
        awaitTrue { changed != null || ShadowToast.getLatestToast() != null }
        return changed
    }

    @Test
    fun statusSetInTheSheetIsWhatTheServerReturnsForTheVerifiedNumber() {
        server.statusTokens["+15550123"] = "token-1"
        assertEquals("In a meeting", setStatus("In a meeting")?.status)
        assertEquals(mapOf("emoji" to "\u26a1", "status" to "In a meeting"), server.callStatuses["+15550123"])
    }

    @Test
    fun statusOfANumberWithoutItsServerTokenIsRefused() {
        assertEquals(null, setStatus("Sleeping"))
        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast())
        assertEquals(null, server.callStatuses["+15550123"])
    }
}
