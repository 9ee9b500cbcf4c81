/*
 * Builds an InCallActionBar in code and wires each numbered action button to CallActionsPresenter
 * calls, while the presenter pushes state back through the InCallView overrides. Each button's
 * final enabled flag combines three sources: the fragment-wide flag from setEnabled, the
 * per-button visibility recorded by setButtonState, and an optional per-button veto that audio
 * changes set for the speaker button. Expansion of the extra actions survives recreation through
 * the saved-state bundle. A local broadcast receiver, live only between onResume and onPause,
 * clears the dialpad button's selection. Every view access goes through actionsView, which is null
 * once the view is destroyed.
 */
package app.incall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.telecom.CallAudioState
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.dialer.viewmodel.CallViewModel
import utils.ViewUtils
import app.incallui.callbacks.CallPresenter
import app.incallui.callbacks.CallView
import app.util.CallPreferences
import android.view.HapticFeedbackConstants
import com.zenvovo.phoneapp.modules.incallui.AudioStateManager
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.AudioRouteActivity
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference

// Fragment hosting the in-call action buttons.
class CallActionsFragment : HiltDialerFragment<CallActionsPresenter, CallView>(), CallActionsPresenter.InCallView {

    /**
     * Must be assigned before onViewCreated runs, because it is read there for haptic setup;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var settings: JoltPreference

    private val viewModel: CallViewModel by activityViewModels()

    private var actionsView: InCallActionBar? = null
    /**
     * Maps each button id to the last visibility passed to setButtonState. Only ids in this map
     * are re-evaluated by setEnabled and refreshActionStates.
     */
    private val actionStates = mutableMapOf<Int, Boolean>()
    /**
     * Maps each button id to an extra enable veto. A missing entry means no veto, and only false
     * disables the button.
     */
    private val actionEnabled = mutableMapOf<Int, Boolean>()
    private var enabled = false
    // Whether the extra actions are expanded; kept across state saves.
    private var materialMoreExpanded = false

    // Clears the dialpad button's selection when the dialpad changes elsewhere.
    private val dialpadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            actionsView?.setActionSelected(2, false)
        }
    }

    override fun createPresenter(): CallPresenter = CallActionsPresenter()
    override val callView: CallView get() = this


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = InCallActionBar(requireContext()).also { actionsView = it }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that presenter callbacks arriving after the view is gone become no-ops
        // through the null checks.
        actionsView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bar = actionsView ?: return

        if (savedInstanceState != null) {
            materialMoreExpanded = savedInstanceState.getBoolean("material_more_expanded")
        } else {
            materialMoreExpanded = false
        }
        bar.setExpanded(materialMoreExpanded, false)

        bar.actions.keys.forEach {
            // Only the expand toggle (100) starts visible. The rest stay hidden until later calls
            // show them, such as setButtonState, setManageCallsVisible or the notes check below.
            bar.setActionVisible(it, it == 100)
            bar.actions[it]?.isHapticFeedbackEnabled = settings.isHapticEnabled
        }

        setActionListener(bar, this, 2, CallStateToggleAction(this))
        val actions = presenter as CallActionsPresenter
        setActionListener(bar, this, 1) { actions.toggleMute() }
        // Speaker: with Bluetooth the user picks the route in its screen (AudioRouteActivity), else the speaker toggles.
        setActionListener(bar, this, 0) {
            if ((AudioStateManager.audioState.supportedRouteMask and CallAudioState.ROUTE_BLUETOOTH) != 0) {
                startActivity(Intent(requireContext(), AudioRouteActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } else {
                actions.toggleSpeaker()
            }
        }
        setActionListener(bar, this, 100) {
            // Flips the stored state before animating, so a later save writes the value being
            // shown.
            materialMoreExpanded = !materialMoreExpanded
            bar.setExpanded(materialMoreExpanded, true)
        }
        setActionListener(bar, this, 8) { actions.addCall() }
        // Requests the opposite of the button's current selection, which setHoldSelected keeps in
        // step with the presenter.
        setActionListener(bar, this, 3) { actions.setHold(bar.actions[3]?.isSelected != true) }
        setActionListener(bar, this, 4) { actions.swapCalls() }
        setActionListener(bar, this, 9) { actions.merge() }
        // This click only re-checks whether button 5 may be shown; it does not call the presenter.
        setActionListener(bar, this, 5) { refreshActionAvailability() }
        setActionListener(bar, this, 101, CallActivityAction(this))
        bar.setActionVisible(102, CallPreferences.isNotesEnabled(requireContext()))
        bar.notes.setOnClickListener(NotesClickListener(this))
        bar.end.isHapticFeedbackEnabled = settings.isHapticEnabled
        bar.end.setOnClickListener(HapticClickListener(this))

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // refreshCallState is not triggered for a dead view.
        viewModel.calls.observe(viewLifecycleOwner) { actions.refreshCallState() }
    }

    override fun onResume() {
        super.onResume()
        // Registered here and removed in onPause, so the receiver never outlives the resumed
        // fragment; the two calls must stay paired.
        ViewUtils.getLocalBroadcastManager(requireContext()).registerReceiver(dialpadReceiver, IntentFilter("DIALPAD_CHANGED"))
        (presenter as CallActionsPresenter).refreshCallState()
        actionsView?.setActionSelected(2, false)
        refreshActionAvailability()
    }

    override fun onPause() {
        ViewUtils.getLocalBroadcastManager(requireContext()).unregisterReceiver(dialpadReceiver)
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("material_more_expanded", materialMoreExpanded)
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        // Buttons never passed to setButtonState are not touched here.
        actionStates.keys.forEach { updateActionState(it) }
        actionsView?.notes?.isEnabled = enabled
        actionsView?.manage?.isEnabled = enabled
    }

    override fun setButtonState(buttonId: Int, visible: Boolean) {
        actionStates[buttonId] = visible
        actionsView?.setActionVisible(buttonId, visible)
        updateActionState(buttonId)
    }

    override fun refreshActionStates() {
        actionStates.keys.forEach { updateActionState(it) }
        refreshActionAvailability()
    }

    private fun updateActionState(buttonId: Int) {
        val visible = actionStates[buttonId] == true
        val buttonEnabled = actionEnabled[buttonId]
        // Example: enabled true, visible true and no actionEnabled entry gives an enabled button;
        // the same values with actionEnabled false give a disabled one.
        actionsView?.setActionEnabled(buttonId, enabled && visible && buttonEnabled != false)
    }

    private fun refreshActionAvailability() {
        val primary = InCallPresenter.getInstance().getCallManager().getFirstCall()
        // Button 5 is shown only for a first call that is not a conference, is not ringing,
        // dialing or ended, and is active or on hold.
        setButtonState(5, primary != null && isActionAvailable(primary))
    }

    private fun isActionAvailable(call: CallItem): Boolean {
        if (!call.isConference && !call.callState.isRinging && !call.callState.isDialing &&
            !call.callState.isEnded
        ) {
            val state = call.callState
            requireContext()
            if (state.isActive || state.isOnHold) {
                return true
            }
        }
        return false
    }

    override fun onAudioStateChanged(audioState: CallAudioState) {
        val bar = actionsView ?: return
        bar.setActionSelected(1, audioState.isMuted)
        // The speaker button is selected only when the route equals 8.
        bar.setActionSelected(0, audioState.route == 8)

        val supportsBluetooth = (audioState.supportedRouteMask and 2) != 0
        // Every non-default label requires bit value 2 in the supported mask. For example, route 1
        // with a mask lacking that bit falls through to the speaker label and icon.
        val audioRoute = when {
            audioState.route == 2 && supportsBluetooth -> Pair(R.string.audio_mode_bluetooth, R.drawable.bluetooth_fill)
            audioState.route == 1 && supportsBluetooth -> Pair(R.string.audio_mode_earpiece, R.drawable.phone_android_fill)
            audioState.route == 4 && supportsBluetooth -> Pair(R.string.audio_mode_wired_headset, R.drawable.phone_android_fill)
            else -> Pair(R.string.btn_label_speaker, R.drawable.volume_up_fill)
        }
        bar.actionLabels[0]?.setText(audioRoute.first)
        bar.actionButtons[0]?.let {
            it.setIconResource(audioRoute.second)
            it.contentDescription = it.context.getString(audioRoute.first)
        }

        // The speaker button is vetoed when the mask has neither bit value 2 nor bit value 8, and
        // updateActionState applies the veto at once.
        actionEnabled[0] = supportsBluetooth || (audioState.supportedRouteMask and 8) != 0
        updateActionState(0)
    }

    override fun onDialpadVisibilityChanged(visible: Boolean) {
    }

    override fun onCallStateChanged(isOnCall: Boolean) {
    }

    override fun setHoldSelected(selected: Boolean) {
        actionsView?.setActionSelected(3, selected)
    }

    override fun setManageCallsVisible(visible: Boolean) {
        actionsView?.setActionVisible(101, visible)
    }

    override fun setDialpadShown(shown: Boolean) {
        (activity as? MainCallActivity)?.setDialpadShown(shown)
        actionsView?.setActionSelected(2, false)
        // Showing the dialpad collapses the extra actions and resets the stored flag, so the next
        // save records them as collapsed.
        if (shown) {
            materialMoreExpanded = false
            actionsView?.setExpanded(false, true)
        }
    }

    companion object {
        fun setActionListener(bar: InCallActionBar, fragment: CallActionsFragment, buttonId: Int, listener: () -> Unit) {
            // Ids with no button in bar.actions get no listener. The haptic setting is read at
            // each click, so a change to it applies without rebinding.
            bar.actions[buttonId]?.setOnClickListener { view ->
                if (fragment.settings.isHapticEnabled) view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                listener()
            }
        }
    }
}
