package app.incall.ui

import android.telecom.Call
import androidx.fragment.app.FragmentActivity
import app.incallui.callbacks.CallPresenter
import app.incallui.callbacks.CallView
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter

/**
 * The presenter of the conference manager: follows the call list, finds the live conference call and hands its
 * participants (the conference's children) to the screen; with no conference left the manager closes.
 */
class ConferencePresenter : CallPresenter(0), CallManager.Listener, CallManager.CallListener {

    /** The conference manager as the presenter drives it. */
    interface ConferenceListener : CallView {
        fun updateParticipants(context: FragmentActivity, calls: ArrayList<CallItem?>, isConferenceCall: Boolean)
        fun onCallUpdate(updatedCall: CallItem)
    }

    lateinit var activity: FragmentActivity
    private var callManager: CallManager? = null

    private val ui: ConferenceListener? get() = state as? ConferenceListener

    override fun onQueueReady() {}

    override fun onQueueEmpty() {}

    fun setCallManager(callManager: CallManager) {
        detach()
        this.callManager = callManager
        callManager.addListener(this as CallManager.Listener)
        callManager.addListener(this as CallManager.CallListener)
        update(callManager)
    }

    override fun clearListener(theatre: CallView) {
        detach()
        super.clearListener(theatre)
    }

    private fun detach() {
        callManager?.removeListener(this as CallManager.Listener)
        callManager?.removeListener(this as CallManager.CallListener)
        callManager = null
    }

    override fun onCallListChanged(callManager: CallManager) = update(callManager)

    override fun onCallStateChanged(callManager: CallManager) {}

    override fun onCallDetailsChanged(call: CallItem) {
        ui?.onCallUpdate(call)
    }

    override fun onCallAudioChanged(call: CallItem) {}

    /** Lists the participants of the live conference call; closes the manager when there is none. */
    fun update(callManager: CallManager) {
        val view = ui ?: return
        if (!::activity.isInitialized) return
        val conference = callManager.calls.firstOrNull { it.isConference && !it.callState.isEnded }
        val children: List<Call> = conference?.call?.children.orEmpty()
        if (conference == null || children.isEmpty()) {
            InCallPresenter.getInstance().setManageConferenceVisible(false)
            return
        }
        val participants = children.mapTo(ArrayList<CallItem?>()) { child ->
            callManager.calls.firstOrNull { it.call === child } ?: CallItem(child)
        }
        view.updateParticipants(activity, participants, conference.isConference)
    }
}
