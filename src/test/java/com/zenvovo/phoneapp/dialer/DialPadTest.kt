package com.zenvovo.phoneapp.dialer

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import biz.obretia.callingtunes.modules.dialer.activities.OnlyDialerActivity
import biz.obretia.callingtunes.modules.dialer.fragments.DialerFragment
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.forgetAppSingletons
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialPadTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    private val telecom get() = app.getSystemService(TelecomManager::class.java)

    @Before
    fun grant() = shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    private fun openDialPad(intent: Intent = Intent(app, OnlyDialerActivity::class.java)): View {
        val activity = Robolectric.buildActivity(OnlyDialerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById(R.id.frame_layout)
    }

    private fun View.type(digits: String) = digits.forEach { findViewWithTag<View>(it.toString()).performClick() }

    private fun addSim(id: String): PhoneAccountHandle {
        val handle = PhoneAccountHandle(ComponentName(app, OnlyDialerActivity::class.java), id)
        telecom.registerPhoneAccount(PhoneAccount.builder(handle, "SIM $id").setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true).build())
        return handle
    }

    @Test
    fun typedDigitsAreCalledThroughTelecom() {
        val pad = openDialPad()
        pad.type("5550123")
        assertEquals("5550123", pad.findViewById<EditText>(R.id.digits_input).text.toString())
        pad.findViewById<View>(R.id.call_button).performClick()
        assertEquals(Uri.fromParts("tel", "5550123", null), shadowOf(telecom).onlyOutgoingCall.address)
    }

    @Test
    fun withTwoSimsTheChoiceIsAskedBeforeTheCall() {
        addSim("1")
        val second = addSim("2")
        val pad = openDialPad()
        pad.type("42")
        pad.findViewById<View>(R.id.call_button).performClick()
        assertTrue(shadowOf(telecom).allOutgoingCalls.isEmpty())

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(dialog.listView).performItemClick(1)
        val call = shadowOf(telecom).onlyOutgoingCall
        assertEquals("42", call.address.schemeSpecificPart)
        assertEquals(second, call.extras.getParcelable<PhoneAccountHandle>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE))
    }

    @Test
    fun telLinkOpensTheDialPadWithItsNumber() {
        val launch = Intent(Intent.ACTION_DIAL, Uri.parse("tel:0123%20456"))
        launch.setPackage(app.packageName)
        val resolved = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        assertEquals(OnlyDialerActivity::class.java.name, resolved.name)
        val pad = openDialPad(launch.setClassName(app, resolved.name))
        assertEquals("0123 456", pad.findViewById<EditText>(R.id.digits_input).text.toString())
    }

    @Test
    fun recentsDialPadButtonShowsTheDialPadOverTheTabs() {
        val activity = Robolectric.buildActivity(DialerActivityv2::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.open_dialer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("dialer_overlay") is DialerFragment)
        activity.findViewById<View>(R.id.dialer_fragment_container).type("12")
        assertEquals("12", activity.findViewById<EditText>(R.id.digits_input).text.toString())
        // opaque, over the tabs and their navigation: a finger's tap on its Call button calls
        assertTrue(activity.findViewById<View>(R.id.dialer_fragment_container).background != null)
        tapOnScreen(activity.findViewById(R.id.call_button))
        assertEquals(Uri.fromParts("tel", "12", null), shadowOf(telecom).onlyOutgoingCall.address)
    }

    // A tap at the middle of [view] on its window: it reaches whichever view lies on top there
    private fun tapOnScreen(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
