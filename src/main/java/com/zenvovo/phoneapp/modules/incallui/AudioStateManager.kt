package com.zenvovo.phoneapp.modules.incallui

import android.content.Context
import android.telecom.CallAudioState
import java.util.concurrent.CopyOnWriteArraySet

/** The audio route and mute state Telecom last reported (InCallService.onCallAudioStateChanged). */
object AudioStateManager {

    interface Listener {
        fun onAudioStateChanged(audioState: CallAudioState)
    }

    private val listeners = CopyOnWriteArraySet<Listener>()

    var audioState: CallAudioState = CallAudioState(false, CallAudioState.ROUTE_EARPIECE,
        CallAudioState.ROUTE_EARPIECE or CallAudioState.ROUTE_SPEAKER)
        private set

    val supportedRouteMask: Int get() = audioState.supportedRouteMask

    @JvmStatic
    fun initialize(context: Context) {
        listeners.clear()
    }

    @JvmStatic
    fun update(state: CallAudioState) {
        audioState = state
        for (listener in listeners) listener.onAudioStateChanged(state)
    }

    @JvmStatic
    fun addListener(listener: Listener) {
        listeners.add(listener)
        listener.onAudioStateChanged(audioState)
    }

    @JvmStatic
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }
}
