package com.zenvovo.phoneapp.modules.incallui

import android.content.Context
import android.os.PowerManager
import android.telecom.CallAudioState
import app.incallui.callbacks.FlipSensorController

/**
 * Turns the screen off while the phone is held to the ear during a call (proximity wake lock),
 * unless the audio goes to the speaker or a headset; the sensors come from [flipSensorController].
 */
class CallUiController(
    private val context: Context,
    private val audioStateManager: AudioStateManager,
    private val flipSensorController: FlipSensorController
) : InCallPresenter.InCallStateListener, AudioStateManager.Listener {

    var orientation = 0
    private var isPhoneOffhook = false
    private var isNear = false
    private val wakeLock: PowerManager.WakeLock? =
        (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.let { pm ->
            if (pm.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK))
                pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "Jolt:ProximitySensor")
            else null
        }

    init {
        flipSensorController.inCallUi = this
        audioStateManager.addListener(this)
    }

    fun onProximityChanged(near: Boolean) {
        isNear = near
        updateProximitySensorMode()
    }

    fun onOrientationChanged() = updateProximitySensorMode()

    override fun onStateChange(
        oldState: InCallPresenter.InCallState,
        newState: InCallPresenter.InCallState,
        callManager: CallManager
    ) {
        val offhook = newState == InCallPresenter.InCallState.INCALL ||
            newState == InCallPresenter.InCallState.OUTGOING ||
            newState == InCallPresenter.InCallState.PENDING_OUTGOING
        if (offhook != isPhoneOffhook) {
            isPhoneOffhook = offhook
            flipSensorController.enable2(offhook)
            updateProximitySensorMode()
        }
    }

    override fun onAudioStateChanged(audioState: CallAudioState) = updateProximitySensorMode()

    @Synchronized
    private fun updateProximitySensorMode() {
        val lock = wakeLock ?: return
        val route = audioStateManager.audioState.route
        val screenOnRoute = route == CallAudioState.ROUTE_SPEAKER || route == CallAudioState.ROUTE_BLUETOOTH ||
            route == CallAudioState.ROUTE_WIRED_HEADSET
        val horizontal = orientation == 2
        if (isPhoneOffhook && !screenOnRoute && !horizontal) {
            if (!lock.isHeld) lock.acquire()
        } else if (lock.isHeld) {
            lock.release(PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY)
        }
    }

    fun tearDown() {
        audioStateManager.removeListener(this)
        flipSensorController.enable2(false)
        if (wakeLock?.isHeld == true) wakeLock.release()
    }
}
