package com.zenvovo.phoneapp

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.telecom.InCallService
import com.zenvovo.phoneapp.modules.dialer.services.MyCallService
import com.zenvovo.phoneapp.modules.dialer.services.RingtoneService
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import android.os.Bundle
import android.telecom.Call
import android.telecom.DisconnectCause
import android.telecom.InCallAdapter
import android.telecom.Phone
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import com.android.internal.telecom.IInCallAdapter
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.lang.reflect.Proxy

// Telecom is the host of the in-call service: a test does its part. It makes the calls it hands to the service and
// records what the app asks of them ("answerCall", "holdCall", "playDtmfTone:5" ...), as Telecom would receive it.
class TelecomHost {
    val requests = ArrayList<String>()
    private var next = 1

    private val adapter = InCallAdapter(Proxy.newProxyInstance(IInCallAdapter::class.java.classLoader, arrayOf(IInCallAdapter::class.java)) { _, method, args ->
        if (method.name != "asBinder") requests += method.name + (args?.drop(1)?.takeIf { it.isNotEmpty() }?.joinToString(",", prefix = ":") ?: "")
        if (method.returnType == java.lang.Boolean.TYPE) false else null
    } as IInCallAdapter)

    fun call(number: String, state: Int): Call {
        val id = "tc@${next++}"
        val call = ReflectionHelpers.callConstructor(Call::class.java, from(Phone::class.java, null), from(String::class.java, id),
            from(InCallAdapter::class.java, adapter), from(String::class.java, "com.zenvovo.phoneapp"), from(Int::class.javaPrimitiveType, 35))
        shadowOf(call).setDetails(details(id, number, state))
        shadowOf(call).setState(state)
        return call
    }

    // The call moves to [state] as Telecom reports it
    fun setState(call: Call, state: Int) {
        // the time it was answered stays with the call once it ends
        shadowOf(call).setDetails(details(ReflectionHelpers.getField(call, "mTelecomCallId"), call.details.handle.schemeSpecificPart, state,
            call.details.connectTimeMillis))
        shadowOf(call).setState(state)
        shadowOf(call).triggerStateChanged(state)
    }

    private fun details(id: String, number: String, state: Int, connected: Long = 0L) = Call.Details(state, id, Uri.fromParts("tel", number, null),
        TelecomManager.PRESENTATION_ALLOWED, null, TelecomManager.PRESENTATION_ALLOWED, PhoneAccountHandle(ComponentName("com.android.phone", "TelephonyConnectionService"), "1"),
        Call.Details.CAPABILITY_HOLD or Call.Details.CAPABILITY_SUPPORT_HOLD or Call.Details.CAPABILITY_MUTE, 0, DisconnectCause(DisconnectCause.UNKNOWN),
        if (connected > 0L) connected else if (state == Call.STATE_ACTIVE) System.currentTimeMillis() else 0L, null, 0, null, Bundle(), Bundle(),
        System.currentTimeMillis(), null, Call.Details.DIRECTION_INCOMING, 0, null)
}

// Telecom binds the in-call service (and the service binds the app's ringer) as the system does
fun bindCallService(app: android.app.Application): MyCallService {
    // animations end at once, as with the system's animations off: the answer styles' idle animations (Material 3's
    // shaking icon, Aura's wobble) loop for as long as a call rings, and the test's looper would never go idle
    android.animation.ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
    // the phone's default ringtone, as the media framework knows it
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI), ShadowMediaPlayer.MediaInfo(30_000, 0))
    val ringer = Robolectric.buildService(RingtoneService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, RingtoneService::class.java), ringer.onBind(Intent(app, RingtoneService::class.java)))
    return Robolectric.buildService(MyCallService::class.java, Intent(InCallService.SERVICE_INTERFACE)).create().bind().get()
}

// Hands a call in and waits until the service has screened it (profile check, call screen, ringer)
fun MyCallService.receive(call: Call) {
    shadowOf(this).addCall(call)
    onCallAdded(call)
    awaitTrue { job.children.none { it.isActive } }
}
