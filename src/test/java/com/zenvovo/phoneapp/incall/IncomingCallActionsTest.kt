package com.zenvovo.phoneapp.incall

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.telecom.Call
import android.telecom.TelecomManager
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import callsupport.CallManagerHelper
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.TelecomHost
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.bindCallService
import com.zenvovo.phoneapp.data.room.DhunDb
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.services.MyCallService
import com.zenvovo.phoneapp.modules.dialer.services.RingtoneService
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import com.zenvovo.phoneapp.receive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowTelecomManager
import org.robolectric.util.ReflectionHelpers

// Telecom's part of TelecomManager.silenceRinger(): it tells the bound in-call service to silence its ringer.
@Implements(TelecomManager::class)
class SilencingTelecomManager : ShadowTelecomManager() {
    @Implementation
    public override fun silenceRinger() {
        (CallManagerHelper.getInstance().service as? MyCallService)?.onSilenceRinger()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SilencingTelecomManager::class])
class IncomingCallActionsTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    private val telecom = TelecomHost()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun ringing(number: String = "+15550100"): Call = telecom.call(number, Call.STATE_RINGING)

    // The call screen as the service opens it for the ringing [call]
    private fun incomingCallScreen(call: Call): MainCallActivity {
        bindCallService(app).receive(call)
        val activity = Robolectric.buildActivity(MainCallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        return activity
    }

    private fun MainCallActivity.answerArea(): View = supportFragmentManager.findFragmentById(R.id.answer_container)!!.requireView()

    // The phone lies face down: the accelerometer reads gravity on its back
    private fun turnFaceDown(sensors: SensorManager, accelerometer: Sensor) =
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0.1f, 0.1f, -9.8f)).build())

    private fun RingtoneService.isRinging() = ringtone != null || (player?.volume ?: 0f) > 0f

    @Test
    fun turningThePhoneFaceDownSilencesTheRingerOnlyWhenFlipToSilenceIsOn() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        for (flipToSilence in listOf(false, true)) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("flip_to_silence", flipToSilence).commit()
            val service = bindCallService(app)
            idle()
            val ringer = service.ringtoneService!!
            service.receive(ringing())
            awaitTrue { ringer.isRinging() }
            turnFaceDown(sensors, accelerometer)
            idle()
            assertEquals("flip_to_silence=$flipToSilence", !flipToSilence, ringer.isRinging())
            forgetAppSingletons(app)
        }
    }

    @Test
    fun remindMeLaterSavesAReminderToCallBackAndDeclinesTheCall() {
        val activity = incomingCallScreen(ringing())
        activity.answerArea().findViewById<View>(R.id.remindMe).performClick()
        idle()
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        val in30Minutes = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == "In 30 minutes" }
        val chosenAt = System.currentTimeMillis()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(in30Minutes)
        idle()
        assertTrue(telecom.requests.toString(), telecom.requests.any { it.startsWith("rejectCall:false") })
        val dao = DhunDb.getDatabase(app).joltNotesDao()
        awaitTrue { runBlocking(Dispatchers.IO) { dao.allNotes }.isNotEmpty() }
        val note = runBlocking(Dispatchers.IO) { dao.allNotes }.single()
        assertEquals("NOTE_FROM_REMINDER", note.notesFrom)
        assertEquals("+15550100", note.calls.single().number)
        assertTrue(note.reminderTimeMillis - chosenAt in 29 * 60_000L..31 * 60_000L)
        assertFalse(note.notified)
    }

    @Test
    fun rejectWithAMessageRejectsTheCallWithTheChosenQuickResponse() {
        val call = ringing()
        // Telecom hands the call the responses set in the system's respond-via-SMS settings
        ReflectionHelpers.setField(call, "mCannedTextResponses", listOf("Driving, call you later", "In a meeting"))
        val activity = incomingCallScreen(call)
        activity.answerArea().findViewById<View>(R.id.rejectWithMessage).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        assertEquals(2, list.adapter.count)
        list.performItemClick(list.adapter.getView(1, null, list), 1, list.adapter.getItemId(1))
        idle()
        assertTrue(telecom.requests.toString(), "rejectCall:true,In a meeting" in telecom.requests)
    }
}
