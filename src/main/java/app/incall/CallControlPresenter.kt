package app.incall

import android.content.Intent
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.VideoProfile
import app.incallui.callbacks.CallPresenter
import app.incallui.callbacks.CallView
import com.zenvovo.phoneapp.modules.incallui.AudioStateManager
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter

/**
 * The presenter of the in-call controls (InCallControlsFragment): it follows the in-call state, the calls and the
 * audio route, tells the controls which buttons are shown and enabled, and carries out the buttons on the calls
 * and the in-call service through [InCallPresenter].
 */
class CallControlPresenter : CallPresenter(0), InCallPresenter.InCallStateListener, AudioStateManager.Listener,
    CallManager.CallListener {

    /** The controls as the presenter drives them. Button ids: 0 audio, 1 mute, 2 dial pad, 3 hold, 4 swap,
     *  5 upgrade to video, 6 switch camera, 7 downgrade to audio, 8 add call, 9 merge, 10 pause video, 11 manage. */
    interface InCallView : CallView {
        fun setEnabled(isEnabled: Boolean)
        fun setButtonState(buttonId: Int, enabled: Boolean)
        fun restoreButtonStates()
        fun setHoldState(enabled: Boolean)
        fun setCallControlsVisible(visible: Boolean)
        fun onDialpadToggled(visible: Boolean)
        fun setRecordingActive(activeState: Boolean)
        fun onAudioStateChanged(audioState: CallAudioState)
        fun setVideoPaused(value: Boolean)
    }

    private val inCallPresenter: InCallPresenter get() = InCallPresenter.getInstance()

    private val ui: InCallView? get() = state as? InCallView

    override fun onQueueReady() {}

    override fun onQueueEmpty() {}

    override fun setListener(theatre: CallView) {
        super.setListener(theatre)
        inCallPresenter.addStateListener(this)
        inCallPresenter.getCallManager().addListener(this as CallManager.CallListener)
        AudioStateManager.addListener(this)
        refresh()
    }

    override fun clearListener(theatre: CallView) {
        inCallPresenter.removeStateListener(this)
        inCallPresenter.getCallManager().removeListener(this as CallManager.CallListener)
        AudioStateManager.removeListener(this)
        super.clearListener(theatre)
    }

    /** Pushes the current state to the controls again. */
    fun refresh() {
        val presenter = inCallPresenter
        updateUi(presenter.uiState, presenter.getCallManager())
        ui?.onAudioStateChanged(AudioStateManager.audioState)
    }

    override fun onStateChange(
        oldState: InCallPresenter.InCallState,
        newState: InCallPresenter.InCallState,
        callManager: CallManager
    ) = updateUi(newState, callManager)

    override fun onCallStateChanged(callManager: CallManager) = updateUi(inCallPresenter.uiState, callManager)

    override fun onCallDetailsChanged(call: CallItem) = updateUi(inCallPresenter.uiState, inCallPresenter.getCallManager())

    override fun onCallAudioChanged(call: CallItem) {}

    override fun onAudioStateChanged(audioState: CallAudioState) {
        ui?.onAudioStateChanged(audioState)
    }

    private fun updateUi(state: InCallPresenter.InCallState, callManager: CallManager) {
        val view = ui ?: return
        val call = callManager.getActiveCallItem() ?: callManager.getOutgoingCallItem() ?: callManager.getHeldCallItem()
        val enabled = state.isConnectingOrConnected() && !state.isIncoming() && call != null
        view.setEnabled(enabled)
        view.setCallControlsVisible(!state.isIncoming())
        if (call == null) return
        view.setVideoPaused(false)
        view.setRecordingActive(false)

        val liveCalls = callManager.calls.count { it.call.parent == null && !it.callState.isEnded }
        val canSwap = liveCalls > 1 && callManager.getHeldCallItem() != null
        val canHold = call.can(Call.Details.CAPABILITY_HOLD) || call.can(Call.Details.CAPABILITY_SUPPORT_HOLD)
        val canMerge = call.can(Call.Details.CAPABILITY_MERGE_CONFERENCE) || call.call.conferenceableCalls.isNotEmpty()
        val canAdd = inCallPresenter.canAddCall()
        val canMute = call.can(Call.Details.CAPABILITY_MUTE)
        val canDowngrade = call.isVideoCall

        view.setButtonState(0, true)
        view.setButtonState(1, canMute)
        view.setButtonState(2, call.callState.isActive)
        view.setButtonState(3, canHold)
        view.setButtonState(4, canSwap)
        view.setButtonState(7, canDowngrade)
        view.setButtonState(8, canAdd)
        view.setButtonState(9, canMerge)
        view.setButtonState(11, call.isConference)
        view.setHoldState(call.callState.isOnHold)
        view.restoreButtonStates()
    }

    fun toggleMute() {
        inCallPresenter.mute(!AudioStateManager.audioState.isMuted)
    }

    fun toggleSpeaker() = inCallPresenter.toggleSpeaker()

    /** Without Bluetooth the audio button switches between the speaker and the earpiece (or wired headset). */
    fun toggleAudioRoute() {
        val route = if (AudioStateManager.audioState.route == CallAudioState.ROUTE_SPEAKER) {
            CallAudioState.ROUTE_WIRED_OR_EARPIECE
        } else {
            CallAudioState.ROUTE_SPEAKER
        }
        setAudioRoute(route)
    }

    fun setAudioRoute(route: Int) = inCallPresenter.setAudioRoute(route)

    fun setHold(hold: Boolean) = inCallPresenter.hold(hold)

    fun swapCalls() = inCallPresenter.swap()

    fun merge() = inCallPresenter.merge()

    fun endCall() = inCallPresenter.endCall()

    fun setDialpad(show: Boolean) {
        ui?.onDialpadToggled(show)
    }

    /** Opens the dial pad of the phone app to place a second call (the current one is held by Telecom). */
    fun addCall() {
        val context = inCallPresenter.context ?: return
        try {
            context.startActivity(
                Intent(Intent.ACTION_DIAL).putExtra(EXTRA_ADD_CALL, true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** A video call back to audio only. */
    fun changeToVoice() {
        val call = inCallPresenter.getCallManager().getActiveCallItem()?.call ?: return
        call.videoCall?.sendSessionModifyRequest(VideoProfile(VideoProfile.STATE_AUDIO_ONLY))
    }

    companion object {
        const val EXTRA_ADD_CALL = "add_call_mode"
    }
}
