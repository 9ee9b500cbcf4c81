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
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.preference.PreferenceManager
import app.incall.ui.BaseCallButtonsFragment
import com.google.android.material.chip.Chip
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.AudioStateManager
import com.zenvovo.phoneapp.modules.incallui.AudioRouteActivity
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import utils.ViewUtils
import utils.setVisible

/**
 * The compact call buttons (the default call-button style): mute, dial pad and audio route, hold, add call and
 * "more"; the more row (merge, swap / manage calls, add notes) shows when the user opens it or turned it on for
 * good in the call-buttons settings; the end button below.
 */
class CompactCallButtonsFragment : BaseCallButtonsFragment(), View.OnClickListener {

    private lateinit var root: View
    private val buttonStates = IntArray(12) { STATE_DISABLED }
    private var controlsEnabled = false
    private var moreShown = false

    private fun <T : View> find(id: Int): T = root.findViewById(id)

    private val muteButton: ToggleButton get() = find(R.id.realMuteButton)
    private val dialPadButton: ToggleButton get() = find(R.id.realDialPad)
    private val audioButton: ToggleButton get() = find(R.id.realAudioButton)
    private val holdButton: ToggleButton get() = find(R.id.realHoldButton)
    private val addButton: ImageButton get() = find(R.id.realAddButton)
    private val mergeButton: ImageButton get() = find(R.id.realMergeButton)
    private val manageButton: ToggleButton get() = find(R.id.realManageCalls)
    private val endButton: ImageButton get() = find(R.id.realEndButton)

    /** The container of a button id of the presenter (0 audio, 1 mute, 2 dial pad, 3 hold, 4 swap, 8 add, 9 merge, 11 manage). */
    private fun buttonView(buttonId: Int): View? = when (buttonId) {
        0 -> find<LinearLayout>(R.id.audioButton)
        1 -> find<LinearLayout>(R.id.muteButton)
        2 -> find<LinearLayout>(R.id.dialpadButton)
        3 -> find<LinearLayout>(R.id.holdButton)
        8 -> find<LinearLayout>(R.id.addButton)
        9 -> find<LinearLayout>(R.id.mergeButton)
        4, 11 -> find<LinearLayout>(R.id.manageCalls)
        else -> null
    }

    private val dialpadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            dialPadButton.isChecked = intent?.getBooleanExtra("MainCallActivity.show_dialpad", false) == true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.fragment_new_call_buttons_preview, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val haptic = prefs.getBoolean("BUTTON_VIBRATION", true)
        // The call-buttons screen's "show more" and "add notes" switches
        moreShown = savedInstanceState?.getBoolean(KEY_MORE_SHOWN) ?: app.util.CallPreferences.isMoreEnabled(requireContext())
        for (button in listOf(muteButton, dialPadButton, audioButton, holdButton, addButton, mergeButton, manageButton, endButton)) {
            button.setOnClickListener(this)
            button.isHapticFeedbackEnabled = haptic
        }
        find<ImageButton>(R.id.realMoreOption).setOnClickListener {
            moreShown = !moreShown
            applyMoreShown()
        }
        val notes = find<Chip>(R.id.addNotes)
        notes.setOnClickListener(NotesClickListener(this))
        notes.setVisible(app.util.CallPreferences.isNotesEnabled(requireContext()))
        applyMoreShown()
    }

    private fun applyMoreShown() {
        find<LinearLayout>(R.id.moreOptions).setVisible(moreShown)
        find<ImageButton>(R.id.realMoreOption).isSelected = moreShown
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_MORE_SHOWN, moreShown)
    }

    override fun onClick(view: View) {
        val presenter = controls ?: return
        when (view.id) {
            R.id.realMuteButton -> presenter.toggleMute()
            R.id.realDialPad -> {
                val show = dialPadButton.isChecked
                if ((activity as? MainCallActivity)?.showDialpad(show) != true) dialPadButton.isChecked = false
            }
            R.id.realAudioButton -> {
                audioButton.isChecked = AudioStateManager.audioState.route == CallAudioState.ROUTE_SPEAKER
                // With Bluetooth the user picks the route in its own screen (AudioRouteActivity), else the speaker toggles.
                if (routeFlag(CallAudioState.ROUTE_BLUETOOTH)) {
                    startActivity(Intent(requireContext(), AudioRouteActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } else presenter.toggleAudioRoute()
            }
            R.id.realHoldButton -> presenter.setHold(!holdButton.isSelected)
            R.id.realAddButton -> presenter.addCall()
            R.id.realMergeButton -> presenter.merge()
            R.id.realManageCalls -> {
                manageButton.isChecked = false
                if (buttonStates[4] == STATE_ENABLED) presenter.swapCalls()
                else (activity as? MainCallActivity)?.showManageCalls(true)
            }
            R.id.realEndButton -> presenter.endCall()
            else -> return
        }
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    private fun routeFlag(flag: Int): Boolean = AudioStateManager.audioState.supportedRouteMask and flag == flag

    // CallControlPresenter.InCallView

    override fun setEnabled(isEnabled: Boolean) {
        controlsEnabled = isEnabled
        restoreButtonStates()
        endButton.isEnabled = true
    }

    override fun setButtonState(buttonId: Int, enabled: Boolean) {
        if (buttonId in buttonStates.indices) buttonStates[buttonId] = if (enabled) STATE_ENABLED else STATE_DISABLED
        if (buttonId == 4 || buttonId == 11) {
            val swap = buttonStates[4] == STATE_ENABLED
            find<TextView>(R.id.manageCallsLabel).setText(if (swap) R.string.swap_calls else R.string.manage_conference_call)
        }
    }

    override fun restoreButtonStates() {
        for (id in buttonStates.indices) {
            val view = buttonView(id) ?: continue
            val enabled = controlsEnabled && when (id) {
                4, 11 -> buttonStates[4] == STATE_ENABLED || buttonStates[11] == STATE_ENABLED
                else -> buttonStates[id] == STATE_ENABLED
            }
            setTreeEnabled(view, enabled)
        }
    }

    private fun setTreeEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        view.alpha = if (enabled) 1f else 0.4f
        if (view is ViewGroup) for (i in 0 until view.childCount) view.getChildAt(i).isEnabled = enabled
    }

    override fun setHoldState(enabled: Boolean) {
        holdButton.isSelected = enabled
        holdButton.isChecked = enabled
    }

    override fun setCallControlsVisible(visible: Boolean) {
        root.setVisible(visible)
    }

    override fun onDialpadToggled(visible: Boolean) {
        if ((activity as? MainCallActivity)?.showDialpad(visible) == true) dialPadButton.isChecked = visible
    }

    override fun setRecordingActive(activeState: Boolean) {}

    override fun onAudioStateChanged(audioState: CallAudioState) {
        muteButton.isChecked = audioState.isMuted
        audioButton.isChecked = audioState.route == CallAudioState.ROUTE_SPEAKER
        val label = when (audioState.route) {
            CallAudioState.ROUTE_BLUETOOTH -> R.string.audio_mode_bluetooth
            CallAudioState.ROUTE_WIRED_HEADSET -> R.string.audio_mode_wired_headset
            CallAudioState.ROUTE_EARPIECE -> if (routeFlag(CallAudioState.ROUTE_BLUETOOTH)) R.string.audio_mode_earpiece else R.string.audio_mode_speaker
            else -> R.string.audio_mode_speaker
        }
        find<TextView>(R.id.audioBtnText).setText(label)
        audioButton.contentDescription = getString(label)
    }

    override fun setVideoPaused(value: Boolean) {}

    private companion object {
        const val STATE_ENABLED = 1
        const val STATE_DISABLED = 2
        const val KEY_MORE_SHOWN = "compact_more_shown"
    }
}
