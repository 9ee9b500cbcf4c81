package com.zenvovo.phoneapp.incall

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.FakeProvider
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.TelecomHost
import com.zenvovo.phoneapp.bindCallService
import com.zenvovo.phoneapp.receive
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.services.MyCallService
import com.zenvovo.phoneapp.modules.dialer.services.RingtoneService
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class InCallTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    private val telecom = TelecomHost()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun incomingCallRingsIsAnsweredControlledAndEnded() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
        // the default answer buttons (the styles' own gestures: AnsweringStylesTest); no call summary after it (AfterCallTest)
        // the "Expressive" avatar style, a contact with a photo
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ans_style", "AS_DEFAULT").putBoolean("after_call", false)
            .putString("contact_avatar", "Expressive").commit()
        val photo = java.io.File(app.cacheDir, "alice.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        FakeProvider.contacts().add(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, ContactsContract.PhoneLookup.DISPLAY_NAME to "Alice Moreau",
            ContactsContract.PhoneLookup.NUMBER to "+15550100", ContactsContract.PhoneLookup.PHOTO_URI to Uri.fromFile(photo).toString())
        val service = bindCallService(app)
        val ringer = service.also { idle() }.ringtoneService!!
        val call = telecom.call("+15550100", Call.STATE_RINGING)
        shadowOf(service).addCall(call)
        service.onCallAdded(call)
        idle()

        awaitTrue { ringer.ringtone != null || ringer.player != null }
        val screen = shadowOf(app).nextStartedActivity
        assertEquals(MainCallActivity::class.java.name, screen.component!!.className)
        awaitTrue { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.any { n ->
            n.extras.getCharSequence("android.title")?.contains("Alice Moreau") == true || n.extras.toString().contains("Alice Moreau") } }

        val activity = Robolectric.buildActivity(MainCallActivity::class.java, screen).setup().get()
        idle()
        awaitTrue { activity.findViewById<TextView>(R.id.name)?.text?.toString() == "Alice Moreau" }
        // the photo cropped to the contact's shape (not the round crop)
        awaitTrue { (activity.findViewById<ImageView>(R.id.photoSmall).drawable as? BitmapDrawable)?.bitmap?.width == 8 }
        activity.findViewById<View>(R.id.answer).performClick()
        assertTrue(telecom.requests.toString(), "answerCall:0" in telecom.requests)
        telecom.setState(call, Call.STATE_ACTIVE)
        idle()
        assertTrue("the ringer stops once answered", ringer.ringtone == null && ringer.player == null)
        // the card's more options: the caller's menu, whose Message writes to the caller
        activity.findViewById<View>(R.id.moreOption).also { assertTrue(it.isShown) }.performClick()
        val options = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(options).onMenuItemClickListener.onMenuItemClick(options.menu.children.first { it.title == "Message" })
        assertEquals(Uri.fromParts("smsto", "+15550100", null), shadowOf(activity).nextStartedActivity.data)
        val timer = activity.findViewById<TextView>(R.id.elapsedTime)
        // the timer runs while the call is active
        Thread.sleep(1_100)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(timer.text.toString(), timer.text.matches(Regex("00:0[1-9]")))

        activity.findViewById<View>(R.id.realMuteButton).performClick()
        assertTrue(service.callAudioState.isMuted)
        activity.findViewById<View>(R.id.realAudioButton).performClick()
        assertEquals(CallAudioState.ROUTE_SPEAKER, service.callAudioState.route)
        activity.findViewById<View>(R.id.realHoldButton).performClick()
        assertTrue(telecom.requests.toString(), "holdCall" in telecom.requests)
        activity.findViewById<View>(R.id.realDialPad).performClick()
        idle()
        val five = activity.window.decorView.findViewWithTag<View>('5')
        five.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        five.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertTrue(telecom.requests.toString(), "playDtmfTone:5" in telecom.requests)
        activity.findViewById<View>(R.id.realEndButton).performClick()
        assertTrue("disconnectCall" in telecom.requests)
        telecom.setState(call, Call.STATE_DISCONNECTED)
        shadowOf(service).removeCall(call)
        service.onCallRemoved(call)
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun secondIncomingCallDuringAnActiveOnePlaysTheCallWaitingSound() {
        val service = bindCallService(app)
        val first = telecom.call("+15550100", Call.STATE_ACTIVE)
        service.receive(first)
        val waiting = telecom.call("+15550200", Call.STATE_RINGING)
        service.receive(waiting)
        awaitTrue { service.mediaPlayer != null }
        // the waiting call answered: the first goes on hold and the tone stops
        telecom.setState(first, Call.STATE_HOLDING)
        telecom.setState(waiting, Call.STATE_ACTIVE)
        idle()
        assertEquals(null, service.mediaPlayer)
    }

    @Test
    fun callDuringAProfileThatRejectsIsRejectedWithItsMessageAndRecorded() {
        val db = WelviTroDb.getDatabase(app)
        runBlocking {
            db.getProfileDao().insertProfile(Profile(name = "Meeting", action = "action_reject", rejectType = "action_reject_all",
                rejectMessage = "In a meeting", active = true, time = System.currentTimeMillis() + 3_600_000))
        }
        val service = bindCallService(app)
        service.receive(telecom.call("+15550300", Call.STATE_RINGING))
        awaitTrue { "rejectCall:true,In a meeting" in telecom.requests }
        assertEquals("no call screen for a rejected call", null, shadowOf(app).nextStartedActivity)
        awaitTrue {
            db.openHelper.readableDatabase.query("SELECT number FROM ManagedCall").use { it.moveToFirst() && it.getString(0) == "+15550300" }
        }
    }
}
