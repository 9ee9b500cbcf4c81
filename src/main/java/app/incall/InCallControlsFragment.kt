/*
 * Drives the in-call button strip. Clicks on the audio, mute, hold, dialpad, merge, end and other
 * controls go to a CallControlPresenter, and the presenter pushes state back through InCallView
 * callbacks such as setHoldState, setButtonState and onAudioStateChanged. Audio state arrives from
 * the activity-scoped CallViewModel and is drawn by updateAudioButtons, which picks one of three
 * modes from the supported-route mask in AudioStateManager. Button enable requests are recorded in
 * pendingButtonStates so that restoreButtonStates can replay them. A local broadcast receiver,
 * registered only between onResume and onPause, lets other screens show or hide the dialpad.
 */
package app.incall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.telecom.CallAudioState
import android.util.SparseIntArray
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ToggleButton
import androidx.fragment.app.activityViewModels
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.AudioRouteActivity
import com.zenvovo.phoneapp.modules.incallui.AudioStateManager
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import app.dialer.viewmodel.CallViewModel
import app.ui.binding.ChipFilterBinding
import app.incallui.callbacks.CallLogger
import app.incallui.callbacks.CallPresenter
import app.incallui.callbacks.CallView
import utils.ViewUtils
import utils.isSpeakerChipChecked
import utils.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class InCallControlsFragment :
    HiltCallScreenFragment<CallControlPresenter, CallView>(),
    CallControlPresenter.InCallView,
    PopupMenu.OnMenuItemClickListener,
    PopupMenu.OnDismissListener,
    View.OnClickListener {
    /**
     * Called by the base fragment to build the presenter; the fragment hands itself back as the
     * presenter's view through callView.
     */
    override fun createPresenter(): CallPresenter = CallControlPresenter()

    override val callView: CallView get() = this

    /**
     * Inflated with the fragment's own layoutInflater on first access and then reused for the
     * fragment's lifetime; NONE skips locking, so it must only be touched on the main thread.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) { ChipFilterBinding.inflate(layoutInflater) }

    /**
     * Maps presenter button ids 0 to 11 to rows of the binding; ids with no row return null so
     * callers' safe calls skip them, and an id outside that range is logged as an error before
     * returning null.
     */
    fun getButtonView(viewId: Int): LinearLayout? {
        with(binding) {
            return when (viewId) {
                0 -> filterRowOne
                1 -> filterRowFive
                2 -> filterRowTwo
                3 -> filterRowThree
                4, 5, 6, 7, 10, 11 -> null
                8 -> chipRow
                9 -> filterRowFour
                else -> {
                    CallLogger.logInCallError(
                        this,
                        "Invalid button id"
                    )
                    null
                }
            }
        }
    }

    private val audioButton: ToggleButton
        get() = binding.firstToggle

    private val holdButton: ToggleButton
        get() = binding.secondToggle

    private val muteButton: ToggleButton
        get() = binding.thirdToggle

    private val dialPadButton: ToggleButton
        get() = binding.fourthToggle

    private val binding: ChipFilterBinding by bindingLazy

    /**
     * Kotlin binds the infix and tighter than ==, so this is true only when every bit of flag is
     * in the supported mask; with a mask of earpiece plus speaker (1 or 8 = 9), ROUTE_SPEAKER (8)
     * gives 9 and 8 = 8 and passes, while ROUTE_BLUETOOTH (2) gives 0 and fails.
     */
    private fun isAudioRouteFlagSet(flag: Int): Boolean = flag == AudioStateManager.supportedRouteMask and flag

    /**
     * Writes only on a real change, so repeated pushes of the same hold state do not touch the
     * view.
     */
    override fun setHoldState(enabled: Boolean) {
        if (holdButton.isSelected != enabled) {
            holdButton.isSelected = enabled
        }
    }

    /**
     * Chooses a mode from the supported routes, checked in this order. Bluetooth support gives a
     * popup-menu button showing the current route's icon plus a more indicator, speaker support
     * gives a plain on/off speaker toggle, and anything else disables the button. The chosen flags
     * then make each icon layer of the button's layered background fully opaque or fully
     * transparent.
     */
    private fun updateAudioButtons() {
        val isPopupMenuMode = isAudioRouteFlagSet(CallAudioState.ROUTE_BLUETOOTH)
        val isSpeakerToggleMode = isAudioRouteFlagSet(CallAudioState.ROUTE_SPEAKER)
        val showMoreIndicator: Boolean
        val showBluetoothIcon: Boolean
        val showSpeakerphoneIcon: Boolean
        val showHandsetIcon: Boolean
        val enableAudioButton: Boolean
        val audioButtonChecked: Boolean
        if (isPopupMenuMode) {
            CallLogger.logDebug(this, "updateAudioButtons - popup menu mode")
            val audioState = AudioStateManager
            showBluetoothIcon = audioState.audioState.route == CallAudioState.ROUTE_BLUETOOTH
            showSpeakerphoneIcon =
                !showBluetoothIcon && audioState.audioState.route == CallAudioState.ROUTE_SPEAKER
            // Handset is the fallback icon whenever the current route is neither Bluetooth nor
            // speaker, for example earpiece or wired headset.
            showHandsetIcon = !showBluetoothIcon && !showSpeakerphoneIcon
            audioButton.isSelected = false
            enableAudioButton = true
            showMoreIndicator = true
            audioButtonChecked = true
        } else if (isSpeakerToggleMode) {
            CallLogger.logDebug(this, "updateAudioButtons - speaker toggle mode")
            audioButtonChecked =
                AudioStateManager.audioState.route == CallAudioState.ROUTE_SPEAKER
            audioButton.isSelected = audioButtonChecked
            showSpeakerphoneIcon = true
            enableAudioButton = true
            showBluetoothIcon = false
            showHandsetIcon = false
            showMoreIndicator = false
        } else {
            CallLogger.logDebug(this, "updateAudioButtons - disabled...")
            audioButton.isSelected = false
            showSpeakerphoneIcon = true
            audioButtonChecked = false
            showBluetoothIcon = false
            showHandsetIcon = false
            enableAudioButton = false
            showMoreIndicator = false
        }

        // Also needs callControlsEnabled, so a mode that allows the button still leaves it
        // disabled until setEnabled(true) has been called.
        audioButton.isEnabled =
            enableAudioButton && callControlsEnabled
        audioButton.isChecked = audioButtonChecked

        val layerDrawable = audioButton.background as LayerDrawable
        CallLogger.logDebug(this, "'layers' drawable: $layerDrawable")

        layerDrawable.findDrawableByLayerId(R.id.compoundBackgroundItem).alpha = 0xFF
        layerDrawable.findDrawableByLayerId(R.id.moreIndicatorItem).alpha =
            (if (showMoreIndicator) 0xFF else 0)
        layerDrawable.findDrawableByLayerId(R.id.bluetoothItem).alpha =
            (if (showBluetoothIcon) 0xFF else 0)
        layerDrawable.findDrawableByLayerId(R.id.handsetItem).alpha =
            (if (showHandsetIcon) 0xFF else 0)
        layerDrawable.findDrawableByLayerId(R.id.speakerphoneItem).alpha =
            (if (showSpeakerphoneIcon) 0xFF else 0)
        return
    }

    /**
     * The button is marked selected only when MainCallActivity reports that it changed the
     * dialpad, so a refused request leaves the button as it was; in any other host activity
     * nothing happens.
     */
    private fun setDialpadShown(show: Boolean) {
        if (activity != null) {
            if (activity is MainCallActivity) {
                if ((activity as MainCallActivity).showDialpad(show)) {
                    dialPadButton.isSelected = show
                }
            }
        }
    }

    override fun setCallControlsVisible(visible: Boolean) {
        binding.secondChip.setVisible(visible)
    }

    override fun onDialpadToggled(visible: Boolean) {
        setDialpadShown(visible)
    }

    override fun setRecordingActive(activeState: Boolean) {}
    /**
     * Holds the last requested state for each of the 12 button ids; SparseIntArray.get returns 0
     * for an id never stored, which matches neither state constant.
     */
    private val pendingButtonStates = SparseIntArray(12)
    /**
     * Also updates the mute highlight. Only when the route differs from the last one seen does it
     * update the audio button's spoken description and visible label.
     */
    override fun onAudioStateChanged(audioState: CallAudioState) {
        updateAudioButtons()
        if (muteButton.isSelected != audioState.isMuted) {
            muteButton.isSelected = audioState.isMuted
        }
        val route = audioState.route
        if (audioRoute != route) {
            // Without Bluetooth support the button can only act as a speaker toggle, so it is
            // always labelled as speaker; an unknown route maps to 0, which leaves the label alone
            // although audioRoute is still updated.
            val audioRouteStringId = if (isAudioRouteFlagSet(CallAudioState.ROUTE_BLUETOOTH)) {
                when (route) {
                    CallAudioState.ROUTE_BLUETOOTH -> R.string.audio_mode_bluetooth
                    CallAudioState.ROUTE_EARPIECE -> R.string.audio_mode_earpiece
                    CallAudioState.ROUTE_WIRED_HEADSET -> R.string.audio_mode_wired_headset
                    CallAudioState.ROUTE_SPEAKER -> R.string.audio_mode_speaker
                    else -> 0
                }
            } else R.string.audio_mode_speaker
            if (audioRouteStringId != 0) {
                audioButton.contentDescription = resources.getString(audioRouteStringId)
                binding.countText.text = resources.getString(audioRouteStringId)
            }
            audioRoute = route
        }
    }

    /**
     * Records the request before applying it so restoreButtonStates can reapply it later.
     */
    override fun setButtonState(buttonId: Int, enabled: Boolean) {
        pendingButtonStates.put(
            buttonId,
            if (enabled) BUTTON_STATE_ENABLED else BUTTON_STATE_DISABLE_PENDING
        )
        // Buttons 8 and 9 share a slot: 9 is shown while enabled, otherwise 8.
        when (buttonId) {
            // Only id 9 swaps the two rows; a call with id 8 just enables or disables row 8 and
            // leaves visibility alone.
            9 -> {
                if (buttonId == 9 && enabled) {
                    getButtonView(8)?.visibility = View.GONE
                    getButtonView(9)?.visibility = View.VISIBLE
                } else {
                    getButtonView(9)?.visibility = View.GONE
                    getButtonView(8)?.visibility = View.VISIBLE
                }
            }
        }
        getButtonView(buttonId)?.isEnabled = enabled
    }

    /**
     * A null view returns at once. An unrecognised id logs a warning and returns before the haptic
     * feedback, while known ids, including the two video buttons that do nothing, all get
     * feedback.
     */
    override fun onClick(view: View?) {
        val id = (view?.id ?: return)
        CallLogger.logDebug(this, "onClick(View $view, id $id)...")
        val presenter = presenter as CallControlPresenter?
        when (id) {
            R.id.changeToVoiceButton -> presenter!!.changeToVoice()

            R.id.manageVideoCallConferenceButton -> {
                CallLogger.logDebug(this, "onManageVideoCallConferenceClicked")
                InCallPresenter.getInstance().setManageConferenceVisible(true)
            }

            R.id.pauseVideoButton,
            R.id.switchCameraButton, -> {}

            R.id.realMuteButton -> {
                presenter!!.toggleMute()
            }

            R.id.swapButton -> presenter!!.swapCalls()

            R.id.realAddButton -> presenter!!.addCall()

            R.id.realAudioButton -> {
                CallLogger.logDebug(
                    this,
                    "onAudioButtonClicked: " +
                        CallAudioState.audioRouteToString(AudioStateManager.audioState.route)
                )
                if (isAudioRouteFlagSet(CallAudioState.ROUTE_BLUETOOTH)) {
                    val intent = Intent(requireContext(), AudioRouteActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } else {
                    presenter!!.toggleAudioRoute()
                }
            }

            // Requests the opposite of the dialpad button's current selected state; hold below
            // works the same way from the hold button.
            R.id.realDialPad -> presenter!!.setDialpad((!dialPadButton.isSelected))
            R.id.realEndButton -> presenter!!.endCall()
            R.id.realHoldButton -> presenter!!.setHold(!holdButton.isSelected)
            R.id.realManageCalls -> (activity as MainCallActivity?)?.showManageCalls(true)

            R.id.realMergeButton -> {
                presenter!!.merge()
                // The merge button is disabled right after the request and stays so until
                // something such as setEnabled(true) enables it again.
                binding.thirdImageButton.isEnabled = false
            }

            else -> {
                CallLogger.logWarning(
                    this,
                    "onClick: unexpected"
                )
                return
            }
        }
        // FLAG_IGNORE_GLOBAL_SETTING bypasses the system touch-feedback setting but not the view's
        // own isHapticFeedbackEnabled, which onViewCreated sets from settings, so the app setting
        // alone decides whether these clicks vibrate.
        try {
            view.performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the flag as well as applying it, so the next updateAudioButtons keeps the audio
     * button disabled while controls are off.
     */
    override fun setEnabled(isEnabled: Boolean) {
        callControlsEnabled = isEnabled
        audioButton.isEnabled = isEnabled
        muteButton.isEnabled = isEnabled
        dialPadButton.isEnabled = isEnabled
        holdButton.isEnabled = isEnabled
        binding.firstImageButton.isEnabled = isEnabled
        binding.thirdImageButton.isEnabled = isEnabled
    }

    /**
     * Handles the DIALPAD_CHANGED local broadcasts registered in onResume; a missing intent or
     * extra hides the dialpad.
     */
    private val routeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val show = intent?.getBooleanExtra("MainCallActivity.show_dialpad", false) ?: false
            val animate = intent?.getBooleanExtra("MainCallActivity.animate_dialpad", false)
            setDialpadShown(show)
        }
    }

    /**
     * Replays recorded states for ids 0 to 11; ids with no row, or with no recorded state (0), are
     * left as they are.
     */
    override fun restoreButtonStates() {
        for (buttonId in 0 until 12) {
            val buttonState = pendingButtonStates.get(buttonId)
            getButtonView(buttonId)?.apply {
                when (buttonState) {
                    BUTTON_STATE_ENABLED -> isEnabled = true
                    BUTTON_STATE_DISABLE_PENDING -> isEnabled = false
                    else -> return@apply
                }
            }
        }
    }

    /**
     * Draws the audio button once the host activity exists, before any audio state arrives from
     * the view model.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        updateAudioButtons()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every id starts as disable pending, so restoreButtonStates disables all rows until the
        // presenter enables them.
        for (buttonId in 0 until 12) {
            pendingButtonStates.put(buttonId, BUTTON_STATE_DISABLE_PENDING)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    /**
     * Recomputes the audio button from the current audio state each time the route popup closes.
     */
    override fun onDismiss(menu: PopupMenu?) {
        CallLogger.logDebug(this, "- onDismiss: $menu")
        updateAudioButtons()
    }

    /**
     * Speaker and Bluetooth map to their own routes, and earpiece and wired headset both map to
     * the combined ROUTE_WIRED_OR_EARPIECE value; an unknown item is logged and takes that same
     * combined route. The click is always reported as handled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val newRoute: Int
        val itemId = item?.itemId
        if ((itemId != R.id.audio_mode_speaker)) {
            if ((itemId != R.id.audio_mode_earpiece) && (itemId != R.id.audio_mode_wired_headset)) {
                if ((itemId == R.id.audio_mode_bluetooth)) {
                    newRoute = CallAudioState.ROUTE_BLUETOOTH
                } else {
                    CallLogger.logInfo(
                        this, "onMenuItemClick:  unexpected View ID " +
                            "${item?.itemId}" + " (MenuItem = '" + item + "')"
                    )
                    newRoute = CallAudioState.ROUTE_WIRED_OR_EARPIECE
                }
            } else {
                newRoute = CallAudioState.ROUTE_WIRED_OR_EARPIECE
            }
        } else {
            newRoute = CallAudioState.ROUTE_SPEAKER
        }
        (presenter as CallControlPresenter?)!!.setAudioRoute(newRoute)
        return true
    }

    /**
     * Pairs with the registration in onResume, so dialpad broadcasts are handled only while the
     * fragment is resumed.
     */
    override fun onPause() {
        ViewUtils.getLocalBroadcastManager(requireContext()).unregisterReceiver(routeReceiver)
        super.onPause()
    }

    /**
     * Asks the presenter to refresh before listening for dialpad broadcasts again.
     */
    override fun onResume() {
        (presenter as CallControlPresenter?)?.refresh()
        ViewUtils.getLocalBroadcastManager(requireContext())
            .registerReceiver(routeReceiver, IntentFilter("DIALPAD_CHANGED"))
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        audioButton.setOnClickListener(this)
        muteButton.setOnClickListener(this)
        dialPadButton.setOnClickListener(this)
        holdButton.setOnClickListener(this)
        binding.apply {
            firstImageButton.setOnClickListener(this@InCallControlsFragment)
            thirdImageButton.setOnClickListener(this@InCallControlsFragment)
            secondImageButton.setOnClickListener(this@InCallControlsFragment)
            // Both chips call toggleSpeaker. The first chip also flips its own checked state first
            // and is shown only when isSpeakerChipChecked is true.
            secondChip.setOnClickListener {
                (presenter as CallControlPresenter?)?.toggleSpeaker()
            }
            firstChip.setVisible(requireContext().isSpeakerChipChecked)
            firstChip.setOnClickListener {
                firstChip.isChecked = !firstChip.isChecked
                (presenter as CallControlPresenter?)?.toggleSpeaker()
            }
        }
        // Observed with the view lifecycle so updates stop when the view is destroyed; null states
        // are ignored.
        viewModel.audioState.observe(viewLifecycleOwner) { audioState ->
            audioState?.let { onAudioStateChanged(it) }
        }
        // settings is injected by Hilt before the view exists, so it can be read here; the flag
        // turns haptic feedback on or off for each of the eight controls.
        with(settings) {
            val performFeedback = isHapticEnabled
            with(binding) {
                secondChip.isHapticFeedbackEnabled =
                    performFeedback

                secondToggle.isHapticFeedbackEnabled =
                    performFeedback

                firstImageButton.isHapticFeedbackEnabled =
                    performFeedback

                thirdImageButton.isHapticFeedbackEnabled =
                    performFeedback

                firstToggle.isHapticFeedbackEnabled =
                    performFeedback

                thirdToggle.isHapticFeedbackEnabled =
                    performFeedback

                fourthToggle.isHapticFeedbackEnabled =
                    performFeedback

                secondImageButton.isHapticFeedbackEnabled =
                    performFeedback
            }
        }
    }

    /**
     * Last route seen by onAudioStateChanged; 0 matches none of the CallAudioState route
     * constants, so the first reported route always updates the label.
     */
    var audioRoute = 0

    /**
     * False until setEnabled(true), which keeps the audio button disabled before the presenter
     * enables the controls.
     */
    var callControlsEnabled = false

    /**
     * Shared with the host activity, so audio state published there reaches this fragment.
     */
    private val viewModel: CallViewModel by activityViewModels()

    override fun setVideoPaused(value: Boolean) {}

    companion object {

        /**
         * Both constants are nonzero so they can be told apart from SparseIntArray's default of 0
         * for an unknown key.
         */
        private const val BUTTON_STATE_ENABLED = 1

        private const val BUTTON_STATE_DISABLE_PENDING = 2
    }

    @Inject
    lateinit var settings: JoltPreference
}
