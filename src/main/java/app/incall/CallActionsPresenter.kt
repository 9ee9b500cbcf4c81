package app.incall

import android.telecom.Call
import android.telecom.CallAudioState
import app.incallui.callbacks.CallPresenter
import app.incallui.callbacks.CallView
import com.zenvovo.phoneapp.modules.incallui.AudioStateManager
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter

/**
 * The presenter of the call actions (CallActionsFragment, the Material call-button style): follows the calls and
 * the audio route, tells the action bar which actions are shown, selected and enabled, and carries out the actions
 * (speaker, mute, keypad, hold, swap, add call, merge, manage, end) through [InCallPresenter].
 */
class CallActionsPresenter : CallPresenter(0), InCallPresenter.InCallStateListener, AudioStateManager.Listener,
    CallManager.CallListener {

    /** The action bar as the presenter drives it. Action ids: InCallActionBar's constants. */
    interface InCallView : CallView {
        fun setEnabled(enabled: Boolean)
        fun setButtonState(buttonId: Int, visible: Boolean)
        fun refreshActionStates()
        fun onAudioStateChanged(audioState: CallAudioState)
        fun onDialpadVisibilityChanged(visible: Boolean)
        fun onCallStateChanged(isOnCall: Boolean)
        fun setHoldSelected(selected: Boolean)
        fun setManageCallsVisible(visible: Boolean)
        fun setDialpadShown(shown: Boolean)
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
        refreshCallState()
    }

    override fun clearListener(theatre: CallView) {
        inCallPresenter.removeStateListener(this)
        inCallPresenter.getCallManager().removeListener(this as CallManager.CallListener)
        AudioStateManager.removeListener(this)
        state = null
    }

    override fun onStateChange(
        oldState: InCallPresenter.InCallState,
        newState: InCallPresenter.InCallState,
        callManager: CallManager
    ) = refreshCallState()

    override fun onCallStateChanged(callManager: CallManager) = refreshCallState()
    override fun onCallDetailsChanged(call: CallItem) = refreshCallState()
    override fun onCallAudioChanged(call: CallItem) {}

    override fun onAudioStateChanged(audioState: CallAudioState) {
        ui?.onAudioStateChanged(audioState)
    }

    /** Pushes the calls' state to the action bar. */
    fun refreshCallState() {
        val view = ui ?: return
        val callManager = inCallPresenter.getCallManager()
        val state = inCallPresenter.uiState
        val call = callManager.getActiveCallItem() ?: callManager.getOutgoingCallItem() ?: callManager.getHeldCallItem()
        view.setEnabled(state.isConnectingOrConnected() && !state.isIncoming() && call != null)
        view.onCallStateChanged(call != null)
        view.onAudioStateChanged(AudioStateManager.audioState)
        if (call == null) return
        val liveCalls = callManager.calls.count { it.call.parent == null && !it.callState.isEnded }
        view.setButtonState(InCallActionBar.SPEAKER, true)
        view.setButtonState(InCallActionBar.MUTE, call.can(Call.Details.CAPABILITY_MUTE))
        view.setButtonState(InCallActionBar.KEYPAD, call.callState.isActive)
        view.setButtonState(InCallActionBar.ON_HOLD,
            call.can(Call.Details.CAPABILITY_HOLD) || call.can(Call.Details.CAPABILITY_SUPPORT_HOLD))
        view.setButtonState(InCallActionBar.SWAP_CALLS, liveCalls > 1 && callManager.getHeldCallItem() != null)
        view.setButtonState(InCallActionBar.ADD_CALL, inCallPresenter.canAddCall())
        view.setButtonState(InCallActionBar.MERGE,
            call.can(Call.Details.CAPABILITY_MERGE_CONFERENCE) || call.call.conferenceableCalls.isNotEmpty())
        view.setButtonState(InCallActionBar.VIDEO, false)
        view.setManageCallsVisible(call.isConference)
        view.setHoldSelected(call.callState.isOnHold)
        view.refreshActionStates()
    }

    fun toggleSpeaker() = inCallPresenter.toggleSpeaker()
    fun setAudioRoute(route: Int) = inCallPresenter.setAudioRoute(route)
    fun toggleMute() = inCallPresenter.mute(!AudioStateManager.audioState.isMuted)
    fun setHold(hold: Boolean) = inCallPresenter.hold(hold)
    fun swapCalls() = inCallPresenter.swap()
    fun merge() = inCallPresenter.merge()
    fun endCall() = inCallPresenter.endCall()

    /** Shows or hides the in-call keypad. */
    fun showDialpad(show: Boolean) {
        ui?.setDialpadShown(show)
    }

    /** Opens the phone app's dial pad to place a second call (Telecom holds the current one). */
    fun addCall() {
        val context = inCallPresenter.context ?: return
        try {
            context.startActivity(
                android.content.Intent(android.content.Intent.ACTION_DIAL)
                    .putExtra(CallControlPresenter.EXTRA_ADD_CALL, true)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
