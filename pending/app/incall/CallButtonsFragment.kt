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
import app.fragments.actions.ActionsClickListener
import utils.ViewUtils
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter.InCallView
import app.incall.ui.CallBaseFragment
import app.incallui.callbacks.CallLogger
import app.ui.binding.FragmentHuaweiCallButtonsBinding
import app.util.CallPreferences
import com.google.android.material.button.MaterialButton
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity

class CallButtonsFragment : CallBaseFragment<InCallPresenter, InCallView>(), InCallView {

    private val viewModel: CallViewModel by activityViewModels()

    private val dialpadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val state = intent?.getBooleanExtra("MainCallActivity.show_dialpad", false) == true
            intent?.getBooleanExtra("MainCallActivity.animate_dialpad", false)
            applyDialpadVisibility(state)
        }
    }
    override fun createPresenter() = InCallPresenter()
    override fun getUi(): InCallView = this
    override fun setRecordingActive(isRecording: Boolean) {}

    private var held: Boolean = false
    private var muted: Boolean = false
    // Per-button state: 1 = enabled, 2 = disabled
    private val buttonStates: SparseIntArray = SparseIntArray(12)
    private val buttonSelected: MutableMap<Int, Boolean> = mutableMapOf()
    private val buttonActivated: MutableMap<Int, Boolean> = mutableMapOf()

    private var binding: FragmentHuaweiCallButtonsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        binding = null
    }

    override fun onPause() {
        ViewUtils.broadcastManager(requireContext()).unregisterReceiver(dialpadReceiver)
        super.onPause()
    }

    override fun onResume() {
        presenter?.onResumed()
        ViewUtils.broadcastManager(requireContext()).registerReceiver(dialpadReceiver, IntentFilter("DIALPAD_CHANGED"))
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.stateLiveData.observe(viewLifecycleOwner, CallButtonsObserver(this))
        val binding = requireNotNull(binding)
        ViewUtils.setViewEnabled(binding.addNotes, CallPreferences.isAddNotesEnabled(requireContext()))
        binding.addNotes.setOnClickListener(CallScreenClickListener(this, 0))
        binding.manageCalls.setOnClickListener(CallControlClickListener(this))
        binding.mergeButton.setOnClickListener(PrimaryCallActionListener(this))
        binding.addButton.setOnClickListener(SecondaryCallActionListener(this))
        binding.muteButton.setOnClickListener(CallActionListener(this))
        binding.holdButton.setOnClickListener(ActionsClickListener(this, 1))
        binding.dialpadButton.setOnClickListener(ControlClickListener(this, 0))
        binding.endButton.setOnClickListener(FragmentActionClickListener(this, 0))
        binding.audioButton.setOnClickListener(ActionClickListener(this, 0))
        updateAudioButtons()
    }

    override fun setButtonState(buttonId: Int, isEnabled: Boolean) {
        val state = if (isEnabled) 1 else 2
        buttonStates.put(buttonId, state)
        if (buttonId == 9 || buttonId == 9) {
            updateSwapVisibility(buttonId, isEnabled)
        }
        setButtonEnabled(buttonId, isEnabled)
    }

    fun setButtonEnabled(buttonId: Int, isEnabled: Boolean) {
        ViewUtils.log("ButtonsLog enabled disabled id - $buttonId Selected : $isEnabled")
        buttonSelected[buttonId] = isEnabled
        val selectedColor = if (isEnabled) R.color.og_white else R.color.button_disabled_color
        val color = ContextCompat.getColor(requireContext(), selectedColor)
        for (view in getButtonViews(buttonId)) {
            when (view) {
                is MaterialButton -> return
                is ImageView -> ViewUtils.tintImage(view, color)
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
                    CallLogger.error(this, "Invalid button id")
                    null
                }
            }
        }
    }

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

    override fun setConferenceEnabled(isEnabled: Boolean) { }

    override fun refreshButtons() {
        for (i in 0 until 12) {
            val buttonId = i
            val isEnabled = buttonStates.get(i) == 1
            if (buttonId == 9 || buttonId == 9) {
                updateSwapVisibility(buttonId, isEnabled)
            }
            setButtonEnabled(buttonId, isEnabled)
        }
    }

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
        val supportedRoutes = (presenter as InCallPresenter).getSupportedAudioRoutes()
        return route == (route and supportedRoutes)
    }

    override fun setHold(isOnHold: Boolean) {
        held = isOnHold
        applyButtonState(3, isOnHold)
    }

    override fun setDialpadVisible(isDialpadVisible: Boolean) {
        applyDialpadVisibility(isDialpadVisible)
    }

    fun applyDialpadVisibility(isDialpadVisible: Boolean) {
        if (activity is MainCallActivity && (activity as MainCallActivity).canShowDialpad(isDialpadVisible)) {
            applyButtonState(2, isDialpadVisible)
        }
    }

    override fun onAudioStateChanged(audioState: CallAudioState) {
        updateAudioButtons()
        muted = audioState.isMuted
        applyButtonState(1, audioState.isMuted)
    }

    override fun setManageCallsEnabled(isEnabled: Boolean) {
        ViewUtils.setViewEnabled(binding!!.manageCalls, isEnabled)
    }

    fun updateAudioButtons() {
        val supportsBluetooth = isAudioRouteSupported(CallAudioState.ROUTE_BLUETOOTH)
        val supportsSpeaker = isAudioRouteSupported(CallAudioState.ROUTE_SPEAKER)
        val speaker: Boolean
        val earpiece: Boolean
        val bluetooth: Boolean
        val enabled: Boolean

        if (supportsBluetooth) {
            CallLogger.log(this, "updateAudioButtons - popup menu mode")
            bluetooth = CallAudioState.ROUTE_BLUETOOTH == presenter!!.getAudioMode()
            speaker = !bluetooth && CallAudioState.ROUTE_SPEAKER == presenter!!.getAudioMode()
            earpiece = !bluetooth && !speaker
            enabled = true
            applyButtonState(0, false)
        } else if (supportsSpeaker) {
            CallLogger.log(this, "updateAudioButtons - speaker toggle mode")
            earpiece = false
            speaker = true
            bluetooth = false
            enabled = true
            applyButtonState(0, CallAudioState.ROUTE_SPEAKER == presenter!!.getAudioMode())
        } else {
            CallLogger.log(this, "updateAudioButtons - disabled...")
            earpiece = false
            speaker = true
            bluetooth = false
            enabled = false
            applyButtonState(0, false)
        }
        setButtonEnabled(0, enabled)
        if (earpiece)
            binding!!.audioButton.setImageResource(R.drawable.phone_android_fill)
        if (speaker)
            binding!!.audioButton.setImageResource(R.drawable.volume_up_fill)
        if (bluetooth)
            binding!!.audioButton.setImageResource(R.drawable.bluetooth_fill)
    }

    fun applyButtonState(buttonId: Int, state: Boolean) {
        if (context == null) return
        buttonActivated[buttonId] = state
        ViewUtils.log("ButtonsLog selected id - $buttonId Selected : $state")
        val selectedColor = if (state) ViewUtils.activeColor(requireContext()) else ContextCompat.getColor(requireContext(), R.color.og_white)
        for (view in getButtonViews(buttonId)) {
            when (view) {
                is ImageView -> ViewUtils.tintImage(view, selectedColor)
                is TextView -> view.setTextColor(selectedColor)
            }
        }
    }
}
