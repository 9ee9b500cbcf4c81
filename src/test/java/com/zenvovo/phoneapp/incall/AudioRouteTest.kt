package com.zenvovo.phoneapp.incall

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.os.Looper
import android.os.ParcelUuid
import android.telecom.Call
import android.telecom.CallAudioState
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.TelecomHost
import com.zenvovo.phoneapp.bindCallService
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.services.MyCallService
import com.zenvovo.phoneapp.modules.incallui.AudioRouteActivity
import com.zenvovo.phoneapp.modules.incallui.AudioStateManager
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import com.zenvovo.phoneapp.receive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

@RunWith(RobolectricTestRunner::class)
class AudioRouteTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    private val telecom = TelecomHost()

    @After
    fun forgetSingletons() {
        AudioStateManager.update(CallAudioState(false, CallAudioState.ROUTE_EARPIECE,
            CallAudioState.ROUTE_EARPIECE or CallAudioState.ROUTE_SPEAKER))
        forgetAppSingletons(app)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val headset: BluetoothDevice = app.getSystemService(BluetoothManager::class.java).adapter
        .getRemoteDevice("00:11:22:33:AA:BB").also {
            shadowOf(it).setName("Car kit")
            shadowOf(it).setUuids(arrayOf(ParcelUuid.fromString("0000111e-0000-1000-8000-00805f9b34fb")))
        }

    // Telecom reports the audio state: earpiece now, with speaker and a Bluetooth headset available (or not)
    private fun MyCallService.audioState(bluetooth: Boolean) {
        val mask = CallAudioState.ROUTE_EARPIECE or CallAudioState.ROUTE_SPEAKER or (if (bluetooth) CallAudioState.ROUTE_BLUETOOTH else 0)
        shadowOf(this).setSupportedRouteMask(mask)
        onCallAudioStateChanged(ReflectionHelpers.callConstructor(CallAudioState::class.java,
            from(Boolean::class.javaPrimitiveType, false), from(Int::class.javaPrimitiveType, CallAudioState.ROUTE_EARPIECE),
            from(Int::class.javaPrimitiveType, mask), from(BluetoothDevice::class.java, null),
            from(Collection::class.java, if (bluetooth) listOf(headset) else emptyList<BluetoothDevice>())))
    }

    // A call going on with a Bluetooth headset connected; the call screen's audio button opens the route chooser
    private fun routeChooser(): Pair<MyCallService, AudioRouteActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val service = bindCallService(app)
        val call = telecom.call("+15550100", Call.STATE_DIALING)
        service.receive(call)
        val screen = Robolectric.buildActivity(MainCallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        telecom.setState(call, Call.STATE_ACTIVE)
        service.audioState(bluetooth = true)
        idle()
        screen.findViewById<View>(R.id.realAudioButton).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AudioRouteActivity::class.java.name, intent.component!!.className)
        return service to Robolectric.buildActivity(AudioRouteActivity::class.java, intent).setup().get()
    }

    @Test
    fun choosingTheSpeakerInTheRouteChooserRoutesTheCallToTheSpeaker() {
        val (service, chooser) = routeChooser()
        chooser.findViewById<View>(R.id.speakerItem).performClick()
        assertEquals(CallAudioState.ROUTE_SPEAKER, service.callAudioState.route)
        assertTrue(chooser.isFinishing)
    }

    @Test
    fun choosingTheEarpieceOrABluetoothDeviceRoutesTheCallThere() {
        val (service, chooser) = routeChooser()
        val devices = chooser.findViewById<ViewGroup>(R.id.bluetooth_devices_layout)
        assertEquals(1, devices.childCount)
        devices.getChildAt(0).performClick()
        assertEquals(CallAudioState.ROUTE_BLUETOOTH, service.callAudioState.route)
        assertEquals(headset, shadowOf(service).bluetoothAudio)
        assertTrue(chooser.isFinishing)

        val again = Robolectric.buildActivity(AudioRouteActivity::class.java).setup().get()
        again.findViewById<View>(R.id.earpieceItem).performClick()
        assertEquals(CallAudioState.ROUTE_WIRED_OR_EARPIECE, service.callAudioState.route)
    }

    @Test
    fun theChooserClosesWhenBluetoothGoesAwayOrTheCallEnds() {
        val (service, chooser) = routeChooser()
        assertFalse(chooser.isFinishing)
        service.audioState(bluetooth = false)
        assertTrue(chooser.isFinishing)

        service.audioState(bluetooth = true)
        val again = Robolectric.buildActivity(AudioRouteActivity::class.java).setup().get()
        assertFalse(again.isFinishing)
        val call = service.calls.single()
        telecom.setState(call, Call.STATE_DISCONNECTED)
        idle()
        assertTrue(again.isFinishing)
    }
}
