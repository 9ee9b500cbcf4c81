package app.incall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.telecom.CallAudioState
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.incallui.callbacks.CallPresenter
import app.incallui.callbacks.CallView
import app.ui.binding.CallButtonsBinding
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.AudioRouteActivity
import com.zenvovo.phoneapp.modules.incallui.AudioStateManager
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import utils.ViewUtils
import utils.setVisible
import javax.inject.Inject

/**
 * The classic call buttons (the "Classic" call-button style): mute, dial pad and audio route; hold and add call;
 * merge, manage calls and add notes; the end button. All rows are shown; the in-call controls' presenter says which
 * buttons are enabled and carries them out.
 */
class CallControlsFragment : HiltCallFragment<CallControlPresenter, CallView>(), CallControlPresenter.InCallView,
    View.OnClickListener {

    @Inject
    lateinit var settings: JoltPreference

    val binding: CallButtonsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ClassicCallButtonsInflater(this).invoke() as CallButtonsBinding
    }

    private val buttonStates = IntArray(12) { STATE_DISABLED }
    private var controlsEnabled = false

    private val controls: CallControlPresenter? get() = presenter as CallControlPresenter?

    override fun createPresenter(): CallPresenter = CallControlPresenter()

    override val callView: CallView get() = this

    private val dialpadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            binding.realDialPad.isChecked = intent?.getBooleanExtra("MainCallActivity.show_dialpad", false) == true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val haptic = settings.isHapticEnabled
        with(binding) {
            for (button in listOf(realMuteButton, realDialPad, realAudioButton, realHoldButton, realAddButton,
                realMergeButton, realManageCalls, realEndButton)) {
                button.setOnClickListener(this@CallControlsFragment)
                button.isHapticFeedbackEnabled = haptic
            }
            addNotes.setOnClickListener(NotesClickListener(this@CallControlsFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        controls?.refresh()
        ViewUtils.getLocalBroadcastManager(requireContext()).registerReceiver(dialpadReceiver, IntentFilter("DIALPAD_CHANGED"))
    }

    override fun onPause() {
        ViewUtils.getLocalBroadcastManager(requireContext()).unregisterReceiver(dialpadReceiver)
        super.onPause()
    }

    override fun onClick(view: View) {
        val presenter = controls ?: return
        when (view.id) {
            R.id.realMuteButton -> presenter.toggleMute()
            R.id.realDialPad -> {
                if ((activity as? MainCallActivity)?.showDialpad(binding.realDialPad.isChecked) != true) {
                    binding.realDialPad.isChecked = false
                }
            }
            R.id.realAudioButton -> {
                binding.realAudioButton.isChecked = AudioStateManager.audioState.route == CallAudioState.ROUTE_SPEAKER
                if (routeFlag(CallAudioState.ROUTE_BLUETOOTH)) startActivity(Intent(requireContext(), AudioRouteActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) else presenter.toggleAudioRoute()
            }
            R.id.realHoldButton -> presenter.setHold(!binding.realHoldButton.isSelected)
            R.id.realAddButton -> presenter.addCall()
            R.id.realMergeButton -> presenter.merge()
            R.id.realManageCalls -> {
                binding.realManageCalls.isChecked = false
                if (buttonStates[4] == STATE_ENABLED) presenter.swapCalls()
                else (activity as? MainCallActivity)?.showManageCalls(true)
            }
            R.id.realEndButton -> presenter.endCall()
            else -> return
        }
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    private fun routeFlag(flag: Int): Boolean = AudioStateManager.audioState.supportedRouteMask and flag == flag

    /** The container of a button id of the presenter (0 audio, 1 mute, 2 dial pad, 3 hold, 4 swap, 8 add, 9 merge, 11 manage). */
    private fun buttonView(buttonId: Int): View? = when (buttonId) {
        0 -> binding.audioButton
        1 -> binding.muteButton
        2 -> binding.dialpadButton
        3 -> binding.holdButton
        8 -> binding.addButton
        9 -> binding.mergeButton
        4, 11 -> binding.manageCalls
        else -> null
    }

    // CallControlPresenter.InCallView

    override fun setEnabled(isEnabled: Boolean) {
        controlsEnabled = isEnabled
        restoreButtonStates()
        binding.realEndButton.isEnabled = true
    }

    override fun setButtonState(buttonId: Int, enabled: Boolean) {
        if (buttonId in buttonStates.indices) buttonStates[buttonId] = if (enabled) STATE_ENABLED else STATE_DISABLED
    }

    override fun restoreButtonStates() {
        for (id in buttonStates.indices) {
            val view = buttonView(id) ?: continue
            val enabled = controlsEnabled && when (id) {
                4, 11 -> buttonStates[4] == STATE_ENABLED || buttonStates[11] == STATE_ENABLED
                else -> buttonStates[id] == STATE_ENABLED
            }
            view.isEnabled = enabled
            view.alpha = if (enabled) 1f else 0.4f
            if (view is ViewGroup) for (i in 0 until view.childCount) view.getChildAt(i).isEnabled = enabled
        }
    }

    override fun setHoldState(enabled: Boolean) {
        binding.realHoldButton.isSelected = enabled
        binding.realHoldButton.isChecked = enabled
    }

    override fun setCallControlsVisible(visible: Boolean) {
        binding.root.setVisible(visible)
    }

    override fun onDialpadToggled(visible: Boolean) {
        if ((activity as? MainCallActivity)?.showDialpad(visible) == true) binding.realDialPad.isChecked = visible
    }

    override fun setRecordingActive(activeState: Boolean) {}

    override fun onAudioStateChanged(audioState: CallAudioState) {
        binding.realMuteButton.isChecked = audioState.isMuted
        binding.realAudioButton.isChecked = audioState.route == CallAudioState.ROUTE_SPEAKER
        val label = when (audioState.route) {
            CallAudioState.ROUTE_BLUETOOTH -> R.string.audio_mode_bluetooth
            CallAudioState.ROUTE_WIRED_HEADSET -> R.string.audio_mode_wired_headset
            CallAudioState.ROUTE_EARPIECE -> if (routeFlag(CallAudioState.ROUTE_BLUETOOTH)) R.string.audio_mode_earpiece else R.string.audio_mode_speaker
            else -> R.string.audio_mode_speaker
        }
        binding.audioBtnText.setText(label)
        binding.realAudioButton.contentDescription = getString(label)
    }

    override fun setVideoPaused(value: Boolean) {}

    private companion object {
        const val STATE_ENABLED = 1
        const val STATE_DISABLED = 2
    }
}
