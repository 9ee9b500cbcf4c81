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
import app.ui.sheets.CallStatusOptionBs
import android.content.DialogInterface
import com.zenvovo.phoneapp.modules.verification.SmsVerification
import com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.content.pm.Signature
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

    // Nothing in the build opens CallStatusIntro (its opener, AppSetup's top bar, exists nowhere): started directly
    private fun openCallStatus(): CallStatusIntro {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("jolt_server_base_url", server.rootUrl).commit()
        return Robolectric.buildActivity(CallStatusIntro::class.java).setup().get()
    }

    // Turn on: the number typed in SmsVerification gets the server's code (read from the server in place of the SMS),
    // [typed] is what the user enters for it; the screen's result goes back to CallStatusIntro
    private fun verify(intro: CallStatusIntro, typed: (String) -> String): SmsVerification {
        // The app's signing certificate, whose hash the server's SMS carries (SMS Retriever)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0a0b"))
        intro.binding.turnOn.performClick()
        val request = shadowOf(intro).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(SmsVerification::class.java, request).setup().get()
        screen.ui.phoneNumber.setText("5550123")
        screen.ui.verify.performClick()
        awaitTrue { screen.ui.otpLayout.visibility == View.VISIBLE }
        screen.ui.otpView.setText(typed(server.otps.getValue("+915550123")))
        awaitTrue { screen.isFinishing || screen.ui.topMessage.visibility == View.VISIBLE }
        shadowOf(intro).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        return screen
    }

    private fun prefs() = PreferenceManager.getDefaultSharedPreferences(app)

    @Test
    fun aNumberVerifiedWithTheServersCodeIsRegisteredAndItsStatusIsWhatTheServerReturns() {
        val intro = openCallStatus()
        verify(intro) { it }
        assertEquals("+915550123", prefs().getString("PHONE_NUMBER", null))
        assertEquals(server.statusTokens["+915550123"], prefs().getString("CALL_STATUS_TOKEN", null))
        assertEquals(View.VISIBLE, intro.binding.loggedInOptions.visibility)

        intro.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = intro.supportFragmentManager.findFragmentByTag("set_status") as SetStatusBs
        sheet.requireView().findViewById<TextView>(R.id.status).text = "In a meeting"
        sheet.requireView().findViewById<View>(R.id.saveStatus).performClick()
        awaitTrue { intro.binding.statusText.text.toString() == "In a meeting" }
        assertEquals(mapOf("emoji" to "\u26a1", "status" to "In a meeting"), server.callStatuses["+915550123"])
    }

    @Test
    fun aWrongCodeIsRefused() {
        val intro = openCallStatus()
        val screen = verify(intro) { code -> if (code == "1234") "4321" else "1234" }
        assertEquals(app.getString(R.string.invalid_code), screen.ui.topMessage.text.toString())
        assertEquals(null, server.statusTokens["+915550123"])
        assertEquals(View.VISIBLE, intro.binding.turnOn.visibility)
    }

    // A verified number (its server token kept) with a status on the server
    private fun verifiedWithStatus(token: String): CallStatusIntro {
        prefs().edit().putString("PHONE_NUMBER", "+15550123").putString("CALL_STATUS_TOKEN", token).commit()
        server.callStatuses["+15550123"] = mapOf("emoji" to "\uD83D\uDE34", "status" to "Sleeping")
        val intro = openCallStatus()
        awaitTrue { intro.binding.statusText.text.toString() == "Sleeping" }
        return intro
    }

    @Test
    fun clearingTheStatusRemovesItOnTheServer() {
        server.statusTokens["+15550123"] = "token-1"
        val intro = verifiedWithStatus("token-1")
        intro.binding.moreOptions.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (intro.supportFragmentManager.findFragmentByTag("call_status_option") as CallStatusOptionBs).binding.clear.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitTrue { intro.binding.statusText.text.isEmpty() }
        assertEquals(null, server.callStatuses["+15550123"])
    }

    @Test
    fun statusOfANumberWithoutItsServerTokenIsRefused() {
        val intro = verifiedWithStatus("token-1")
        intro.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = intro.supportFragmentManager.findFragmentByTag("set_status") as SetStatusBs
        sheet.requireView().findViewById<TextView>(R.id.status).text = "Cooking"
        sheet.requireView().findViewById<View>(R.id.saveStatus).performClick()
        awaitTrue { ShadowToast.getLatestToast() != null }
        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast())
        assertEquals("Sleeping", server.callStatuses["+15550123"]?.get("status"))
    }
}
