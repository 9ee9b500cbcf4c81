package com.zenvovo.phoneapp.modules.incallui

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import android.telecom.TelecomManager
import android.telecom.VideoProfile
import android.telecom.DisconnectCause
import app.cache.CallScreenHelper
import app.cache.NotificationHelper
import app.calls.models.CallInfo
import app.util.CallPreferences
import com.zenvovo.phoneapp.modules.dialer.models.AfterCallSummary
import com.zenvovo.phoneapp.modules.dialer.services.MyCallService
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The in-call state machine between the in-call service and the call screen: it keeps the call
 * list, works out the state (no calls, incoming, outgoing, in call), tells its listeners, starts
 * the call screen and carries out the screen's commands on the telecom calls and the service.
 */
class InCallPresenter private constructor() : CallManager.Listener {

    enum class InCallState {
        NO_CALLS, INCOMING, INCALL, WAITING_FOR_ACCOUNT, PENDING_OUTGOING, OUTGOING;

        fun isIncoming(): Boolean = this == INCOMING
        fun isConnectingOrConnected(): Boolean = this == INCOMING || this == OUTGOING || this == INCALL
    }

    /** Told of each change of the in-call state. */
    interface InCallStateListener {
        fun onStateChange(oldState: InCallState, newState: InCallState, callManager: CallManager)
    }

    /** Told when something around the calls changes (can add call, ...) so the screen refreshes. */
    interface InCallEventListener {
        fun notifyChanged()
    }

    /** Told when the call screen's layout changes (the caller card's second-call line slides in or out). */
    interface InCallUiListener {
        fun onLayoutChanged()
    }

    var service: InCallService? = null
        private set
    var context: Context? = null
        private set
    private var callManager: CallManager? = null
    var audioStateManager: AudioStateManager? = null
        private set
    var callStateMonitor: CallStateMonitor? = null
        private set
    var contactCache: ContactCache? = null
        private set
    var uiController: CallUiController? = null
        private set
    var joltPreference: JoltPreference? = null
        private set
    var notificationHelper: NotificationHelper? = null
        private set

    var uiState: InCallState = InCallState.NO_CALLS
        private set
    val stateListeners = CopyOnWriteArraySet<InCallStateListener>()
    val listeners = CopyOnWriteArraySet<InCallEventListener>()
    val layoutListeners = CopyOnWriteArraySet<InCallUiListener>()

    /** The call screen while it is shown. */
    var mainCallActivity: Activity? = null
    val isUiShowing: Boolean get() = mainCallActivity?.let { !it.isFinishing } ?: false

    /** When the current call session started; marks which session an after-call summary belongs to. */
    var callStartTime: Long = 0L
        private set
    var callPostScreenMarker: Long = 0L
    var callPostScreenSummary: AfterCallSummary? = null
    /** The last call was answered: the call screen stays for its summary, which the service is making. */
    var awaitsCallSummary = false
    /** The outgoing call that ended unanswered, which the unanswered-call screen (VoicemailFragment) offers again. */
    var voicemailCallInfo: CallInfo? = null

    /** Whether the call screen stays once no call is left: for the call summary or the unanswered-call screen. */
    fun keepsCallScreen(): Boolean = awaitsCallSummary || callPostScreenSummary != null || voicemailCallInfo != null

    fun getCallManager(): CallManager = callManager ?: CallManager.shared

    /** The call list (the screen's name for the call manager). */
    val callList: CallManager? get() = getCallManager()

    /** A lone ringing call offers "ignore" (silence it); with another call going on, "end and accept". */
    fun showsIgnoreOption(): Boolean {
        val manager = getCallManager()
        val incoming = manager.getIncomingCallItem()
        return manager.calls.none { it !== incoming && it.call.parent == null && !it.callState.isEnded }
    }

    fun setUp(
        service: InCallService,
        context: Context,
        callManager: CallManager,
        audioStateManager: AudioStateManager,
        callStateMonitor: CallStateMonitor,
        contactCache: ContactCache,
        uiController: CallUiController,
        joltPreference: JoltPreference,
        notificationHelper: NotificationHelper
    ) {
        this.service = service
        this.context = context
        this.audioStateManager = audioStateManager
        this.contactCache = contactCache
        this.joltPreference = joltPreference
        this.notificationHelper = notificationHelper
        this.callStateMonitor?.let { stateListeners.remove(it) }
        this.uiController?.let { stateListeners.remove(it); it.tearDown() }
        this.callStateMonitor = callStateMonitor
        this.uiController = uiController
        stateListeners.add(callStateMonitor)
        stateListeners.add(uiController)
        this.callManager?.removeListener(this)
        this.callManager = callManager
        callManager.addListener(this)
        onCallListChanged(callManager)
    }

    fun addStateListener(listener: InCallStateListener) { stateListeners.add(listener) }
    fun removeStateListener(listener: InCallStateListener) { stateListeners.remove(listener) }
    fun addListener(listener: InCallEventListener) { listeners.add(listener) }
    fun removeListener(listener: InCallEventListener) { listeners.remove(listener) }

    fun addCall(context: Context, call: Call) {
        if (getCallManager().calls.isEmpty()) {
            callStartTime = System.currentTimeMillis()
            callPostScreenMarker = callStartTime
            clear()
        }
        getCallManager().onCallAdded(call)
        // an incoming call's screen waits for the service's profile check (OnCallAddedCoroutine)
        if (uiState != InCallState.INCOMING) showCallUiIfNeeded()
    }

    /** Shows the call screen for a new incoming or outgoing call, unless it shows already or as a banner. */
    fun showCallUiIfNeeded() {
        val state = uiState
        if ((state == InCallState.INCOMING || state == InCallState.OUTGOING ||
                state == InCallState.PENDING_OUTGOING) && !isUiShowing && !showsAsBanner(state)
        ) {
            showInCallUi(false, state != InCallState.INCOMING)
        }
    }

    fun removeCall(call: Call?) {
        getCallManager().onCallRemoved(call)
    }

    override fun onCallListChanged(callManager: CallManager) {
        val newState = computeState(callManager)
        val oldState = uiState
        uiState = newState
        for (listener in stateListeners) listener.onStateChange(oldState, newState, callManager)
        // the ringer and the call-waiting sound stop once no call rings: answered, rejected or removed
        if (callManager.getIncomingCallItem() == null) {
            (service as? MyCallService)?.run { ringtoneService?.stopPlayback(true); stopMediaPlayer() }
        }
        if (newState == InCallState.NO_CALLS && oldState != InCallState.NO_CALLS) {
            notePostCallScreen(oldState, callManager.getDisconnectedCallItem())
            if (!keepsCallScreen()) mainCallActivity?.finish()
            (service as? MyCallService)?.takeIf { it.callCircleView != null }?.hideCallCircle("no calls")
        }
        // Answered from the banner: the call screen opens when so set, else the call circle stands in for it
        if (oldState == InCallState.INCOMING && newState == InCallState.INCALL && !isUiShowing &&
            joltPreference?.getIncomingCallDisplay() == DISPLAY_BANNER
        ) {
            if (joltPreference?.isFullScreenAfterBannerAnswer() != false) showInCallUi(false, false) else onUiShowing(false)
        }
    }

    /** An incoming call set to show as a banner ("pref_display_incoming_call_as") while the phone is in use (screen
     *  on, unlocked): the call notification's heads-up banner (caller, answer, decline) shows it, not the call screen. */
    fun showsAsBanner(state: InCallState): Boolean {
        val ctx = context ?: return false
        if (state != InCallState.INCOMING || joltPreference?.getIncomingCallDisplay() != DISPLAY_BANNER) return false
        val power = ctx.getSystemService(Context.POWER_SERVICE) as? PowerManager
        val keyguard = ctx.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        return power?.isInteractive == true && keyguard?.isKeyguardLocked != true
    }

    /** The call screen came to the front or left it: meanwhile the service's call circle stands in for it. */
    fun onUiShowing(showing: Boolean) {
        val callService = service as? MyCallService ?: return
        if (!showing) callService.showCallCircle()
        else if (callService.callCircleView != null) callService.hideCallCircle("call screen shown")
    }

    private fun computeState(callManager: CallManager): InCallState = when {
        callManager.getIncomingCallItem() != null -> InCallState.INCOMING
        callManager.calls.any { it.state == Call.STATE_SELECT_PHONE_ACCOUNT } -> InCallState.WAITING_FOR_ACCOUNT
        callManager.calls.any { it.state == Call.STATE_CONNECTING } -> InCallState.PENDING_OUTGOING
        callManager.getOutgoingCallItem() != null -> InCallState.OUTGOING
        callManager.calls.any { !it.callState.isEnded } -> InCallState.INCALL
        else -> InCallState.NO_CALLS
    }

    fun getInCallIntent(context: Context, showDialpad: Boolean): Intent =
        Intent(Intent.ACTION_MAIN)
            .setClass(context, MainCallActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            .putExtra(EXTRA_SHOW_DIALPAD, showDialpad)

    /** Starts (or brings forward) the call screen. */
    fun showInCallUi(showDialpad: Boolean, newOutgoingCall: Boolean) {
        val ctx = context ?: return
        try {
            ctx.startActivity(
                getInCallIntent(ctx, showDialpad).putExtra(EXTRA_NEW_OUTGOING_CALL, newOutgoingCall)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Commands of the call screen, on the telecom calls and the in-call service.

    fun answerIncomingCall(videoState: Int = VideoProfile.STATE_AUDIO_ONLY) {
        getCallManager().getIncomingCallItem()?.call?.answer(videoState)
    }

    fun declineIncomingCall(rejectWithMessage: Boolean = false, message: String? = null) {
        getCallManager().getIncomingCallItem()?.call?.reject(rejectWithMessage, message)
    }

    /** Call waiting: ends the call going on and answers the ringing one. */
    fun endActiveAndAnswer() {
        val manager = getCallManager()
        val incoming = manager.getIncomingCallItem() ?: return
        (manager.getActiveCallItem() ?: manager.getHeldCallItem())?.call?.disconnect()
        incoming.call.answer(VideoProfile.STATE_AUDIO_ONLY)
    }

    fun endCall() {
        val manager = getCallManager()
        (manager.getOutgoingCallItem() ?: manager.getActiveCallItem() ?: manager.getFirstCall())?.call?.disconnect()
    }

    fun hold(hold: Boolean) {
        val manager = getCallManager()
        if (hold) manager.getActiveCallItem()?.call?.hold() else manager.getHeldCallItem()?.call?.unhold()
    }

    fun swap() {
        val manager = getCallManager()
        val held = manager.getHeldCallItem() ?: return
        held.call.unhold()
    }

    fun merge() {
        val active = getCallManager().getActiveCallItem()?.call ?: return
        val other = active.conferenceableCalls.firstOrNull()
        if (other != null) active.conference(other) else active.mergeConference()
    }

    fun playDtmfTone(digit: Char) { getCallManager().getActiveCallItem()?.call?.playDtmfTone(digit) }
    fun stopDtmfTone() { getCallManager().getActiveCallItem()?.call?.stopDtmfTone() }

    fun mute(muted: Boolean) { service?.setMuted(muted) }

    fun setAudioRoute(route: Int) { service?.setAudioRoute(route) }

    /** Speaker on or off; off goes back to the earpiece or the wired headset. */
    fun toggleSpeaker() {
        val state = AudioStateManager.audioState
        val route = if (state.route == CallAudioState.ROUTE_SPEAKER) CallAudioState.ROUTE_WIRED_OR_EARPIECE
        else CallAudioState.ROUTE_SPEAKER
        setAudioRoute(route)
    }

    /** Shows the participants of the conference call (the call screen's manage-calls list). */
    fun setManageConferenceVisible(visible: Boolean) {
        (mainCallActivity as? MainCallActivity)?.showManageCalls(visible)
    }

    fun canAddCall(): Boolean = service?.canAddCall() ?: false

    /** Flip to silence: Telecom silences the ringer, which reaches the service's onSilenceRinger. */
    fun onFlipToSilence() {
        val ctx = context ?: return
        try {
            (ctx.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager)?.silenceRinger()
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    fun isCurrentSummaryMarker(marker: Long): Boolean = marker == callStartTime

    /** The last call ended: an answered one gets the call summary (when "after_call" is on), an outgoing one that
     *  was never answered the unanswered-call screen (when "VOICEMAIL_SETTING" is on), unless the user hung up. */
    private fun notePostCallScreen(oldState: InCallState, ended: CallItem?) {
        val ctx = context ?: return
        ended ?: return
        if (ended.connectTimeMillis > 0L) {
            awaitsCallSummary = CallPreferences.isAfterCallEnabled(ctx)
        } else if ((oldState == InCallState.OUTGOING || oldState == InCallState.PENDING_OUTGOING) &&
            CallScreenHelper.isVoicemailEnabled() && ended.call.details?.disconnectCause?.code != DisconnectCause.LOCAL
        ) {
            voicemailCallInfo = CallInfo(ended.number, ended.call.details?.accountHandle, ended.isVideoCall, true)
        }
    }

    /** The call summary is made (CallRemovedCoroutine): the call screen shows it, or closes. */
    fun finishCallPostScreen(closeScreen: Boolean, forgetSummary: Boolean) {
        awaitsCallSummary = false
        if (forgetSummary) callPostScreenSummary = null
        val screen = mainCallActivity as? MainCallActivity
        when {
            closeScreen -> screen?.finish()
            screen != null -> screen.showPostCallScreen()
            callPostScreenSummary != null -> showInCallUi(false, false)
        }
    }

    /** The after-call screens are done with: the summary and the unanswered call are forgotten. */
    fun clear() {
        awaitsCallSummary = false
        callPostScreenSummary = null
        voicemailCallInfo = null
    }

    /** The service was unbound: forget the calls and tell the listeners there are none. */
    fun resetState() {
        getCallManager().clear()
    }

    fun releaseResources() {
        callManager?.removeListener(this)
        callStateMonitor?.let { stateListeners.remove(it) }
        uiController?.let { stateListeners.remove(it); it.tearDown() }
        callStateMonitor = null
        uiController = null
        contactCache?.clear()
        service = null
        uiState = InCallState.NO_CALLS
    }

    companion object {
        const val EXTRA_SHOW_DIALPAD = "InCallActivity.show_dialpad"
        const val EXTRA_NEW_OUTGOING_CALL = "InCallActivity.new_outgoing_call"
        const val DISPLAY_BANNER = "DISPLAY_BANNER"

        private val instance = InCallPresenter()

        @JvmStatic
        fun getInstance(): InCallPresenter = instance
    }
}
