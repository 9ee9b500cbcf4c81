package com.zenvovo.phoneapp.modules.incallui

import android.telecom.Call
import android.telecom.VideoProfile
import app.incallui.callbacks.CallNumberExtractor

/** One call of the in-call screen: the telecom [call] and what the screen reads from it. */
class CallItem(val call: Call) {

    /** The telecom state of a call, with the groups the screen asks about. */
    class CallState(val value: Int) {
        val isRinging: Boolean get() = value == Call.STATE_RINGING
        val isDialing: Boolean get() = value == Call.STATE_DIALING || value == Call.STATE_CONNECTING || value == Call.STATE_SELECT_PHONE_ACCOUNT
        val isActive: Boolean get() = value == Call.STATE_ACTIVE
        val isOnHold: Boolean get() = value == Call.STATE_HOLDING
        val isEnded: Boolean get() = value == Call.STATE_DISCONNECTED || value == Call.STATE_DISCONNECTING
    }

    val id: String = "call_" + System.identityHashCode(call)

    val number: String get() = CallNumberExtractor.extract(call)

    @Suppress("DEPRECATION")
    val callState: CallState get() = CallState(call.state)

    val state: Int @Suppress("DEPRECATION") get() = call.state

    val name: String? get() = call.details?.callerDisplayName?.takeIf { it.isNotBlank() } ?: call.details?.contactDisplayName

    val connectTimeMillis: Long get() = call.details?.connectTimeMillis ?: 0L

    val isConference: Boolean get() = call.details?.hasProperty(Call.Details.PROPERTY_CONFERENCE) == true

    val isVideoCall: Boolean get() = VideoProfile.isVideo(call.details?.videoState ?: 0)

    fun can(capability: Int): Boolean = call.details?.can(capability) == true

    fun answer() = call.answer(VideoProfile.STATE_AUDIO_ONLY)
    fun reject(withMessage: Boolean = false, message: String? = null) = call.reject(withMessage, message)
    fun disconnect() = call.disconnect()
    fun hold() = call.hold()
    fun unhold() = call.unhold()
    fun playDtmfTone(digit: Char) = call.playDtmfTone(digit)
    fun stopDtmfTone() = call.stopDtmfTone()

    companion object {
        /** States in which a conference call may be split. */
        @JvmField
        val CAN_SPLIT_STATES = intArrayOf(Call.STATE_ACTIVE, Call.STATE_HOLDING)
    }
}
