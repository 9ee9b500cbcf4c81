package com.zenvovo.phoneapp.sounds

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.telecom.Call
import android.telecom.InCallService
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.View
import android.widget.LinearLayout
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.card.MaterialCardView
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.TelecomHost
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.bindCallService
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.activities.MySettingsActivity
import com.zenvovo.phoneapp.modules.dialer.services.MyCallService
import com.zenvovo.phoneapp.modules.dialer.services.MyCallServiceSystemRingtone
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import com.zenvovo.phoneapp.receive
import com.zenvovo.phoneapp.ui.activities.sounds.AppRingerActivity
import com.zenvovo.phoneapp.ui.activities.sounds.CallWaitingSoundActivity
import com.zenvovo.phoneapp.ui.activities.sounds.SIMRingtonesActivity
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class SoundsTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    private val telecom = TelecomHost()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    // The in-call services Telecom would bind, and whether it rings for them itself
    private fun boundByTelecom() = app.packageManager.queryIntentServices(
        Intent(InCallService.SERVICE_INTERFACE).setPackage(app.packageName), PackageManager.GET_META_DATA
    ).map { it.serviceInfo.name to !it.serviceInfo.metaData.getBoolean("android.telecom.IN_CALL_SERVICE_RINGING") }

    // The screen that the Calls & SIM settings page's preference [key] opens
    private fun <T : Activity> openFromSettings(key: String, type: Class<T>): T {
        val settings = Robolectric.buildActivity(MySettingsActivity::class.java).setup().get()
        for (preference in listOf("call_sim", key)) {
            (settings.supportFragmentManager.findFragmentById(R.id.settings_container) as PreferenceFragmentCompat)
                .findPreference<Preference>(preference)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun appRingerChoiceDecidesWhichCallServiceTelecomBinds() {
        // the system's ringer by default: the system rings, the system-ringer service shows the call screen
        assertEquals(listOf(MyCallServiceSystemRingtone::class.java.name to true), boundByTelecom())
        val service = Robolectric.buildService(MyCallServiceSystemRingtone::class.java, Intent(InCallService.SERVICE_INTERFACE)).create().bind().get()
        val call = telecom.call("+15550100", Call.STATE_RINGING)
        shadowOf(service).addCall(call)
        service.onCallAdded(call)
        awaitTrue { service.serviceScope.coroutineContext[Job]!!.children.none { it.isActive } }
        assertEquals(MainCallActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // the Jolt ringer chosen and saved: Telecom binds the service that rings through the app's ringer
        val screen = openFromSettings("app_ringer", AppRingerActivity::class.java)
        val cards = screen.findViewById<LinearLayout>(R.id.ringerList)
        // the Jolt ringer's card, the second one
        (0 until cards.childCount).map { cards.getChildAt(it) }.filterIsInstance<MaterialCardView>().last().performClick()
        screen.findViewById<View>(R.id.saveRinger).performClick()
        assertEquals(listOf(MyCallService::class.java.name to false), boundByTelecom())
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            app.packageManager.getComponentEnabledSetting(ComponentName(app, MyCallServiceSystemRingtone::class.java)))
    }

    @Test
    fun ringtonePickedForASimRingsACallOnThatSimAndACancelledPickKeepsIt() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val telecomManager = app.getSystemService(TelecomManager::class.java)
        for (id in listOf("1", "2")) {
            val handle = PhoneAccountHandle(ComponentName("com.android.phone", "TelephonyConnectionService"), id)
            telecomManager.registerPhoneAccount(PhoneAccount.builder(handle, "SIM $id").setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true).build())
        }
        val screen = openFromSettings("sim_ringtones", SIMRingtonesActivity::class.java)
        val sims = screen.findViewById<LinearLayout>(R.id.simList)
        assertEquals(2, sims.childCount)
        fun pick(result: Int, uri: Uri?) {
            sims.getChildAt(0).performClick()
            val picker = shadowOf(screen).nextStartedActivityForResult
            assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.action)
            shadowOf(screen).receiveResult(picker.intent, result, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, uri))
        }
        // a ringtone of the phone's, as the media framework knows it
        val chosen = Uri.parse("content://media/internal/audio/media/7")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, chosen), ShadowMediaPlayer.MediaInfo(30_000, 0))
        pick(Activity.RESULT_OK, chosen)
        pick(Activity.RESULT_CANCELED, Uri.parse("content://media/internal/audio/media/8"))

        // the Jolt ringer rings a call on the first SIM with the chosen ringtone
        val ringer = bindCallService(app).also { it.receive(telecom.call("+15550100", Call.STATE_RINGING)) }.ringtoneService!!
        assertEquals(chosen, ringer.ringtone!!.uri)
    }

    @Test
    fun chosenCallWaitingSoundIsPlayedOnASecondCall() {
        val screen = openFromSettings("call_waiting_sound", CallWaitingSoundActivity::class.java)
        screen.findViewById<View>(R.id.noSound).performClick()
        screen.findViewById<View>(R.id.saveSound).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val service = bindCallService(app)
        service.receive(telecom.call("+15550100", Call.STATE_ACTIVE))
        service.receive(telecom.call("+15550200", Call.STATE_RINGING))
        assertNull(service.mediaPlayer)
    }
}
