/*
 * Drives the in-call button panel: it inflates the button layout, wires each button to the
 * presenter or the activity, and tints icons and labels to show whether a button is enabled and
 * whether it is highlighted. Enablement per integer id is kept in buttonStates and buttonSelected,
 * and highlight state is kept in buttonActivated. refreshButtons replays the stored states
 * whenever the shared CallViewModel emits or restoreButtonStates is called. The dialpad receiver
 * is registered in onResume and removed in onPause. binding exists only between onCreateView and
 * onDestroyView, so methods that touch views need the view to be alive.
 */
package app.incall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.telecom.CallAudioState
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.dialer.viewmodel.CallViewModel
import utils.ViewUtils
import utils.accentColor
import utils.applyTint
import app.incall.CallControlPresenter.InCallView
import callbase.BaseCallFragment
import app.incallui.callbacks.CallView
import com.zenvovo.phoneapp.modules.incallui.AudioStateManager
import app.incallui.callbacks.CallLogger
import app.ui.binding.FragmentHuaweiCallButtonsBinding
import app.util.CallPreferences
import com.google.android.material.button.MaterialButton
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.AudioRouteActivity
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity

/** The Huawei call-button style: icon-and-label buttons tinted by state, add call or merge in one slot. */
class CallButtonsFragment : BaseCallFragment<CallControlPresenter, InCallView>(), InCallView {

    private val viewModel: CallViewModel by activityViewModels()

    /**
     * Receives DIALPAD_CHANGED broadcasts only while resumed; a null intent or a missing show flag
     * reads as false and hides the dialpad.
     */
    private val dialpadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val state = intent?.getBooleanExtra("MainCallActivity.show_dialpad", false) == true
            intent?.getBooleanExtra("MainCallActivity.animate_dialpad", false)
            applyDialpadVisibility(state)
        }
    }
    override fun createPresenter() = CallControlPresenter()
    override val callView: CallView get() = this
    override fun setRecordingActive(isRecording: Boolean) {}

    /**
     * Last hold state from setHoldState; the hold click sends its inverse, so the button toggles
     * against the last reported state and re-highlights from it when re-enabled.
     */
    private var held: Boolean = false
    /**
     * Last mute state from onAudioStateChanged, re-applied when the mute button is enabled again.
     */
    private var muted: Boolean = false
    // Per-button state: 1 = enabled, 2 = disabled
    private val buttonStates: SparseIntArray = SparseIntArray(12)
    /**
     * Enablement last passed to setButtonEnabled per id; isButtonEnabled treats an id that was
     * never set as enabled.
     */
    private val buttonSelected: MutableMap<Int, Boolean> = mutableMapOf()
    /**
     * Highlight state last passed to applyButtonState per id; the dialpad click reads entry 2 to
     * decide whether to open or close.
     */
    private val buttonActivated: MutableMap<Int, Boolean> = mutableMapOf()

    private var binding: FragmentHuaweiCallButtonsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every id from 0 to 11 starts disabled, so a refreshButtons before any setButtonState
        // shows all buttons as disabled.
        for (i in 0 until 12) {
            buttonStates.put(i, 2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentHuaweiCallButtonsBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views once the fragment's view is destroyed; binding-based lookups are
        // valid only before this.
        binding = null
    }

    override fun onPause() {
        // Unregisters the receiver that onResume registers, keeping the two calls paired.
        ViewUtils.getLocalBroadcastManager(requireContext()).unregisterReceiver(dialpadReceiver)
        super.onPause()
    }

    override fun onResume() {
        (presenter as CallControlPresenter?)?.refresh()
        ViewUtils.getLocalBroadcastManager(requireContext()).registerReceiver(dialpadReceiver, IntentFilter("DIALPAD_CHANGED"))
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any state emission replays every stored button state through refreshButtons.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { refreshButtons() }
        val binding = requireNotNull(binding)
        ViewUtils.setVisible(binding.addNotes, CallPreferences.isNotesEnabled(requireContext()))
        binding.addNotes.setOnClickListener(NotesClickListener(this))
        binding.manageCalls.setOnClickListener(CallControlClickListener(this))
        binding.mergeButton.setOnClickListener(PrimaryCallActionListener(this))
        binding.addButton.setOnClickListener(SecondaryCallActionListener(this))
        binding.muteButton.setOnClickListener(CallActionListener(this))
        binding.holdButton.setOnClickListener {
            if (isButtonEnabled(3)) (presenter as CallControlPresenter).setHold(!held)
        }
        binding.dialpadButton.setOnClickListener {
            // Toggles against the dialpad highlight, which applyDialpadVisibility sets only when
            // the activity accepted the change.
            if (isButtonEnabled(2)) applyDialpadVisibility(!(buttonActivated[2] ?: false))
        }
        binding.endButton.setOnClickListener { (presenter as CallControlPresenter).endCall() }
        binding.audioButton.setOnClickListener { view ->
            if (!isButtonEnabled(0)) return@setOnClickListener
            // When a Bluetooth route is available, a route picker screen opens; otherwise the
            // presenter toggles the route directly.
            if (isAudioRouteSupported(CallAudioState.ROUTE_BLUETOOTH)) startActivity(Intent(requireContext(), AudioRouteActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            else (presenter as CallControlPresenter).toggleAudioRoute()
        }
        updateAudioButtons()
    }

    /**
     * Stores the state for later refreshButtons replays, keeps the shared add/merge slot in step
     * for the merge id, then repaints the button.
     */
    override fun setButtonState(buttonId: Int, isEnabled: Boolean) {
        val state = if (isEnabled) 1 else 2
        buttonStates.put(buttonId, state)
        if (buttonId == 9 || buttonId == 9) {
            updateSwapVisibility(buttonId, isEnabled)
        }
        setButtonEnabled(buttonId, isEnabled)
    }

    /**
     * Records the enablement and tints the button's views white or with the disabled color. It
     * then re-applies the highlight for hold and mute (only while enabled) and for audio (always),
     * so the enablement tint does not hide it.
     */
    fun setButtonEnabled(buttonId: Int, isEnabled: Boolean) {
        ViewUtils.log("ButtonsLog enabled disabled id - $buttonId Selected : $isEnabled")
        buttonSelected[buttonId] = isEnabled
        val selectedColor = if (isEnabled) R.color.og_white else R.color.button_disabled_color
        val color = ContextCompat.getColor(requireContext(), selectedColor)
        for (view in getButtonViews(buttonId)) {
            when (view) {
                is MaterialButton -> return
                is ImageView -> applyTint(view, color)
                is TextView -> view.setTextColor(color)
            }
        }

        when (buttonId) {
            3 -> {
                if (isButtonEnabled(buttonId)) {
                    applyButtonState(buttonId, held)
                }
            }
            1 -> {
                if (isButtonEnabled(buttonId)) {
                    applyButtonState(buttonId, muted)
                }
            }
        }

        when (buttonId) {
            0 -> applyButtonState(buttonId, buttonActivated[buttonId] ?: false)
        }
    }

    // Button ids: 0 audio, 1 mute, 2 dialpad, 3 hold, 8 add call, 9 merge, 11 manage calls
    fun getButtonViews(buttonId: Int): ArrayList<View> {
        // For any id without views (4 to 7, 10, or anything outside 0 to 11) the list stays empty,
        // so callers loop over nothing.
        val views = ArrayList<View>()
        when (buttonId) {
            0 -> {
                views.add(binding!!.audioButton)
            }
            1 -> {
                views.add(binding!!.muteImage)
                views.add(binding!!.muteText)
            }
            2 -> {
                views.add(binding!!.dialpadButton)
            }
            3 -> {
                views.add(binding!!.holdImage)
                views.add(binding!!.holdText)
            }
            8 -> {
                views.add(binding!!.addImage)
                views.add(binding!!.addText)
            }
            9 -> {
                views.add(binding!!.mergeImage)
                views.add(binding!!.mergeText)
            }
            11 -> {
                views.add(binding!!.manageCalls)
            }
        }
        return views
    }

    /**
     * Returns the clickable view for an id; ids 4 to 7 and 10 give null quietly, and any other
     * unknown id also gives null but is logged as an error.
     */
    fun getButtonView(buttonId: Int): View? {
        return with(requireNotNull(binding)) {
            when (buttonId) {
                0 -> audioButton
                1 -> muteButton
                2 -> dialpadButton
                3 -> holdButton
                8 -> addButton
                9 -> mergeButton
                11 -> manageCalls
                4, 5, 6, 7, 10 -> null
                else -> {
                    CallLogger.logInCallError(this, "Invalid button id")
                    null
                }
            }
        }
    }

    /**
     * Repaints the seven ids that have views without touching buttonStates, so the next
     * refreshButtons restores each button's own stored state.
     */
    override fun setEnabled(isEnabled: Boolean) {
        setButtonEnabled(0, isEnabled)
        setButtonEnabled(1, isEnabled)
        setButtonEnabled(2, isEnabled)
        setButtonEnabled(3, isEnabled)
        setButtonEnabled(8, isEnabled)
        setButtonEnabled(9, isEnabled)
        setButtonEnabled(11, isEnabled)
    }

    fun isButtonEnabled(buttonId: Int): Boolean {
        return buttonSelected[buttonId] ?: true
    }

    fun setConferenceEnabled(isEnabled: Boolean) { }

    override fun restoreButtonStates() = refreshButtons()

    override fun setCallControlsVisible(visible: Boolean) {
        binding?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setVideoPaused(value: Boolean) {}

    /**
     * For ids without views this only updates buttonSelected; for id 9 the add/merge slot is
     * resolved before the repaint.
     */
    fun refreshButtons() {
        for (i in 0 until 12) {
            val buttonId = i
            val isEnabled = buttonStates.get(i) == 1
            if (buttonId == 9 || buttonId == 9) {
                updateSwapVisibility(buttonId, isEnabled)
            }
            setButtonEnabled(buttonId, isEnabled)
        }
    }

    /**
     * The add and merge buttons share one slot: merge shows only when id 9 is enabled, and every
     * other call, including id 9 disabled, shows add.
     */
    fun updateSwapVisibility(id: Int, isEnabled: Boolean) {
        if (id == 9 && isEnabled) {
            getButtonView(8)?.visibility = View.GONE
            getButtonView(9)?.visibility = View.VISIBLE
        } else {
            getButtonView(9)?.visibility = View.GONE
            getButtonView(8)?.visibility = View.VISIBLE
        }
    }

    fun isAudioRouteSupported(route: Int): Boolean {
        // Bit test of route against the mask from AudioStateManager, using the CallAudioState
        // route bits. For example, earpiece (1) plus speaker (8) gives mask 9: speaker gives 8 and
        // 9 = 8, so true, while Bluetooth gives 2 and 9 = 0, so false.
        val supportedRoutes = AudioStateManager.audioState.supportedRouteMask
        return route == (route and supportedRoutes)
    }

    override fun setHoldState(isOnHold: Boolean) {
        held = isOnHold
        applyButtonState(3, isOnHold)
    }

    override fun onDialpadToggled(isDialpadVisible: Boolean) {
        applyDialpadVisibility(isDialpadVisible)
    }

    fun applyDialpadVisibility(isDialpadVisible: Boolean) {
        // The dialpad highlight changes only when the hosting activity is MainCallActivity and its
        // showDialpad returns true.
        if (activity is MainCallActivity && (activity as MainCallActivity).showDialpad(isDialpadVisible)) {
            applyButtonState(2, isDialpadVisible)
        }
    }

    override fun onAudioStateChanged(audioState: CallAudioState) {
        // Route icons are refreshed before the mute highlight, and muted is stored so that
        // re-enabling mute later re-applies it.
        updateAudioButtons()
        muted = audioState.isMuted
        applyButtonState(1, audioState.isMuted)
    }

    fun setManageCallsEnabled(isEnabled: Boolean) {
        binding!!.manageCalls.isEnabled = isEnabled
    }

    fun updateAudioButtons() {
        val supportsBluetooth = isAudioRouteSupported(CallAudioState.ROUTE_BLUETOOTH)
        val supportsSpeaker = isAudioRouteSupported(CallAudioState.ROUTE_SPEAKER)
        val speaker: Boolean
        val earpiece: Boolean
        val bluetooth: Boolean
        val enabled: Boolean

        // Three modes. With Bluetooth, the icon shows the current route and the button is not
        // highlighted. With speaker only, the icon stays the speaker and is highlighted while
        // audio uses the speaker. With neither, the button is disabled. For example, route speaker
        // with Bluetooth available gives bluetooth false, speaker true and earpiece false.
        if (supportsBluetooth) {
            CallLogger.logDebug(this, "updateAudioButtons - popup menu mode")
            bluetooth = CallAudioState.ROUTE_BLUETOOTH == AudioStateManager.audioState.route
            speaker = !bluetooth && CallAudioState.ROUTE_SPEAKER == AudioStateManager.audioState.route
            earpiece = !bluetooth && !speaker
            enabled = true
            applyButtonState(0, false)
        } else if (supportsSpeaker) {
            CallLogger.logDebug(this, "updateAudioButtons - speaker toggle mode")
            earpiece = false
            speaker = true
            bluetooth = false
            enabled = true
            applyButtonState(0, CallAudioState.ROUTE_SPEAKER == AudioStateManager.audioState.route)
        } else {
            CallLogger.logDebug(this, "updateAudioButtons - disabled...")
            earpiece = false
            speaker = true
            bluetooth = false
            enabled = false
            applyButtonState(0, false)
        }
        // setButtonEnabled re-applies the highlight just stored in buttonActivated for id 0 after
        // its own enablement tint.
        setButtonEnabled(0, enabled)
        // In each branch exactly one of earpiece, speaker and bluetooth is true, so exactly one
        // icon is set below.
        if (earpiece)
            binding!!.audioButton.setImageResource(R.drawable.phone_android_fill)
        if (speaker)
            binding!!.audioButton.setImageResource(R.drawable.volume_up_fill)
        if (bluetooth)
            binding!!.audioButton.setImageResource(R.drawable.bluetooth_fill)
    }

    fun applyButtonState(buttonId: Int, state: Boolean) {
        // Does nothing once the fragment has no context, so callbacks that arrive after detaching
        // are dropped.
        if (context == null) return
        buttonActivated[buttonId] = state
        ViewUtils.log("ButtonsLog selected id - $buttonId Selected : $state")
        // Highlighted views take the theme accent color; others return to plain white.
        val selectedColor = if (state) accentColor(requireContext()) else ContextCompat.getColor(requireContext(), R.color.og_white)
        for (view in getButtonViews(buttonId)) {
            when (view) {
                is ImageView -> applyTint(view, selectedColor)
                is TextView -> view.setTextColor(selectedColor)
            }
        }
    }
}
