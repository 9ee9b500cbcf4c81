package app.dialer.viewmodel

import android.telecom.CallAudioState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.zenvovo.phoneapp.modules.incallui.AudioStateManager
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter

/**
 * The call screen's shared state (activity-scoped, read by the caller card, the answer fragment and the
 * controls): the calls, the first call, the in-call state, the audio route and mute state, and the window
 * insets the screen pads its content with. It follows the presenter and the audio state manager.
 */
class CallViewModel : ViewModel(), InCallPresenter.InCallStateListener, AudioStateManager.Listener {

    private val _calls = MutableLiveData<List<CallItem>>(emptyList())
    private val _callItem = MutableLiveData<CallItem?>()
    private val _state = MutableLiveData(InCallPresenter.InCallState.NO_CALLS)
    private val _audioState = MutableLiveData<CallAudioState>()
    private val _isCallActive = MutableLiveData(false)
    private val _insets = MutableLiveData(Pair(0, 0))

    /** The live calls, the first one first. */
    val calls: LiveData<List<CallItem>> get() = _calls

    /** The call the screen shows (the ringing one, else the dialing, active or held one). */
    val callItem: LiveData<CallItem?> get() = _callItem

    val stateLiveData: LiveData<InCallPresenter.InCallState> get() = _state

    val audioState: LiveData<CallAudioState> get() = _audioState

    /** Whether a call is connected (answered), as opposed to ringing or dialing. */
    val isCallActive: LiveData<Boolean> get() = _isCallActive

    /** Top (status bar or cut-out) and bottom (navigation bar) insets of the window. */
    val insets: LiveData<Pair<Int, Int>> get() = _insets

    /** Whether the call summary waits on its after-call ad (the ad stand-in never loads one). */
    val summaryLiveData: LiveData<Boolean> = MutableLiveData(false)

    /** The bottom inset alone, which the answer area pads itself with. */
    val uiState: LiveData<Int> = _insets.map { it.second }

    init {
        val presenter = InCallPresenter.getInstance()
        presenter.addStateListener(this)
        AudioStateManager.addListener(this)
        refresh(presenter.uiState, presenter.getCallManager())
    }

    override fun onStateChange(
        oldState: InCallPresenter.InCallState,
        newState: InCallPresenter.InCallState,
        callManager: CallManager
    ) = refresh(newState, callManager)

    override fun onAudioStateChanged(audioState: CallAudioState) {
        _audioState.postValue(audioState)
    }

    private fun refresh(state: InCallPresenter.InCallState, callManager: CallManager) {
        val first = callManager.getFirstCall()
        val live = callManager.calls.filter { it.call.parent == null && !it.callState.isEnded }
        _calls.postValue(if (first != null && first in live) listOf(first) + (live - first) else live)
        _callItem.postValue(first)
        _state.postValue(state)
        _isCallActive.postValue(callManager.getActiveCallItem() != null || callManager.getHeldCallItem() != null)
    }

    fun updateInsets(top: Int, bottom: Int) {
        _insets.value = Pair(top, bottom)
    }

    override fun onCleared() {
        InCallPresenter.getInstance().removeStateListener(this)
        AudioStateManager.removeListener(this)
        super.onCleared()
    }
}
