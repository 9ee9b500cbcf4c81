package com.zenvovo.phoneapp.modules.incallui

import android.telecom.Call
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

/** The list of the calls Telecom gave the in-call service, kept up to date through each call's callback. */
class CallManager private constructor() {

    /** Told when a call is added, removed or changes. */
    interface Listener {
        fun onCallListChanged(callManager: CallManager)
    }

    /** Told of changes of the calls themselves (the call screen's fragments). */
    interface CallListener {
        fun onCallStateChanged(callManager: CallManager)
        fun onCallDetailsChanged(call: CallItem)
        fun onCallAudioChanged(call: CallItem)
    }

    val calls = CopyOnWriteArrayList<CallItem>()
    val listeners = CopyOnWriteArraySet<Listener>()
    val callListeners = CopyOnWriteArraySet<CallListener>()

    private val callback = object : Call.Callback() {
        override fun onStateChanged(call: Call, state: Int) = notifyChanged()
        override fun onDetailsChanged(call: Call, details: Call.Details) {
            calls.firstOrNull { it.call === call }?.let { item -> callListeners.forEach { it.onCallDetailsChanged(item) } }
            notifyChanged()
        }
        override fun onConferenceableCallsChanged(call: Call, conferenceableCalls: MutableList<Call>) = notifyChanged()
        override fun onChildrenChanged(call: Call, children: MutableList<Call>) = notifyChanged()
        override fun onParentChanged(call: Call, parent: Call?) = notifyChanged()
    }

    fun addListener(listener: Listener) { listeners.add(listener) }
    fun removeListener(listener: Listener) { listeners.remove(listener) }
    fun addListener(listener: CallListener) { callListeners.add(listener) }
    fun removeListener(listener: CallListener) { callListeners.remove(listener) }

    fun onCallAdded(call: Call): CallItem {
        calls.firstOrNull { it.call === call }?.let { return it }
        val item = CallItem(call)
        calls.add(item)
        call.registerCallback(callback)
        notifyChanged()
        return item
    }

    fun onCallRemoved(call: Call?) {
        call ?: return
        call.unregisterCallback(callback)
        calls.removeAll { it.call === call }
        notifyChanged()
    }

    fun clear() {
        calls.forEach { it.call.unregisterCallback(callback) }
        calls.clear()
        notifyChanged()
    }

    fun notifyChanged() {
        for (listener in listeners) listener.onCallListChanged(this)
        for (listener in callListeners) listener.onCallStateChanged(this)
    }

    /** The item of [call]; throws when Telecom never gave that call to the service. */
    fun getCallItem(call: Call): CallItem =
        calls.firstOrNull { it.call === call } ?: throw IllegalArgumentException("Unknown call")

    private fun firstWithState(vararg states: Int): CallItem? =
        calls.firstOrNull { item -> item.call.parent == null && states.contains(item.state) }

    fun getIncomingCallItem(): CallItem? = firstWithState(Call.STATE_RINGING)
    fun getActiveCallItem(): CallItem? = firstWithState(Call.STATE_ACTIVE)
    fun getOutgoingCallItem(): CallItem? = firstWithState(Call.STATE_DIALING, Call.STATE_CONNECTING, Call.STATE_SELECT_PHONE_ACCOUNT)
    fun getHeldCallItem(): CallItem? = firstWithState(Call.STATE_HOLDING)
    fun getPendingCallItem(): CallItem? = getOutgoingCallItem() ?: getHeldCallItem()
    fun getDisconnectedCallItem(): CallItem? = firstWithState(Call.STATE_DISCONNECTED, Call.STATE_DISCONNECTING)

    fun hasIncomingCall(): Boolean = getIncomingCallItem() != null

    /** The call the screen shows first: the ringing one, else the dialing, the active, the held one. */
    fun getFirstCall(): CallItem? =
        getIncomingCallItem() ?: getOutgoingCallItem() ?: getActiveCallItem() ?: getHeldCallItem() ?: calls.firstOrNull()

    /** The other live call while there are two (the one on hold, or the waiting one). */
    fun getSecondaryCall(): CallItem? {
        val first = getFirstCall() ?: return null
        return calls.firstOrNull { it !== first && it.call.parent == null && !it.callState.isEnded }
    }

    companion object {
        @JvmStatic
        val shared = CallManager()

        @JvmStatic
        fun getInstance(): CallManager = shared
    }
}
