/*
 * Shows the incoming-call answer screen, with two swipe handles and buttons that act directly on
 * the Telecom calls held in the activity-scoped CallViewModel. Dragging the answer handle right,
 * or the reject handle left, past half its travel fades it out and reports the choice through the
 * host's AnswerListener; a shorter drag springs back. The buttons find the first call in a given
 * state and reject, answer, disconnect, split or unhold it. The full layout appears while an
 * incoming call exists; the calls observer and updateFullLayoutState can only turn it on, while
 * presenter state changes can also turn it off. Presenter and CallManager listeners are added in
 * onResume and removed in onPause.
 */
package app.handlers

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.call.answer.AnswerFragment
import app.dialer.viewmodel.CallViewModel
import app.ui.binding.SamsungAnsweringBinding
import utils.hide
import utils.setVisible
import utils.show
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.CallManager.CallListener
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter.InCallStateListener
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter.Companion.getInstance
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference

class SamsungAnswerFragment : BaseFragment(), InCallStateListener,
    CallListener {

    private var _binding: SamsungAnsweringBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Gate ANDed into every setFullLayoutVisible call; only onStateChange can clear it, so once
     * cleared the layout stays hidden until an incoming call is seen again.
     */
    private var fullLayoutAllowed = true
    private var dragOffset = 0f
    private var dragStartX = 0f
    private var dragStartY = 0f
    private var dragTranslation = 0f
    /**
     * Stays null when the host activity does not implement AnswerListener, in which case completed
     * swipes animate but report nothing.
     */
    private var callback: AnswerFragment.AnswerListener? = null
    private val viewModel by activityViewModels<CallViewModel>()
    /**
     * Must be assigned before onViewCreated runs, since the remindMe visibility reads it there;
     * otherwise an UninitializedPropertyAccessException is thrown.
     */
    lateinit var settings: JoltPreference


    /**
     * Shows exactly one of endAccept and ignoreCall, chosen by the presenter's showsIgnoreOption,
     * after first refreshing the full-layout state.
     */
    override fun onCallStateChanged(callManager: CallManager) {
        val endAccept = binding.endAccept
        val reject = binding.ignoreCall
        updateFullLayoutState()
        if (!getInstance().showsIgnoreOption()) {
            reject.hide()
            endAccept.show()
        } else {
            endAccept.hide()
            reject.show()
        }
    }

    override fun onCallDetailsChanged(call: CallItem) {

    }

    /**
     * Only ever switches the layout on, and sets the gate back to true first so the visible call
     * is not blocked by an earlier false.
     */
    private fun updateFullLayoutState() {
        if (getInstance()?.callList?.hasIncomingCall() == true) {
            fullLayoutAllowed = true
            setFullLayoutVisible(true)
        }
    }

    private fun setFullLayoutVisible(visible: Boolean) {
        binding.fullLayout.setVisible(visible && fullLayoutAllowed)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The `as` cast throws ClassCastException for a non-implementing host; catching it leaves
        // callback null instead of crashing the attach.
        try {
            callback = context as AnswerFragment.AnswerListener
        } catch (e: ClassCastException) {
            // The host Activity does not implement the AnswerListener interface
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return SamsungAnsweringBinding.inflate(inflater, container, false).apply {
            // The backing field is set before the root is returned, so binding is usable from
            // onViewCreated onward.
            _binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        val inCallPresenter = getInstance()
        inCallPresenter?.removeStateListener(this)
        CallManager.getInstance().removeListener(this)
    }

    /**
     * Pairs with onPause so the fragment gets presenter and call-list events only while resumed
     * and is not registered twice.
     */
    override fun onResume() {
        super.onResume()
        val inCallPresenter = getInstance()
        if (inCallPresenter != null) {
            inCallPresenter.stateListeners.add(this)
        }
        CallManager.getInstance().addListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {

            var startX = 0F
            var startY = 0F
            // Records the handle's rest position after each layout pass; until the first pass both
            // values are 0, so the snap-back target depends on layout having run.
            answerCall.viewTreeObserver.addOnGlobalLayoutListener {
                startX = motionLayout.x
                startY = motionLayout.y
            }
            motionLayout.width
            answerCall.setOnTouchListener(object : View.OnTouchListener {
                // where the finger was at the last event: each move adds the distance moved since
                var lastX = 0F
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // Travel limit: half the container width minus half the button width. With a
                    // 400 px container and 100 px button this is 150, so progress reaches 1 after
                    // a 150 px drag right.
                    val endingX = (motionLayout.width / 2F) - (answerCall.width / 2F)

                    // Computed from the position before this event's move, so the alpha set below
                    // lags the finger by one event.
                    val progress = (motionLayout.x - startX) / endingX

                    when (event!!.action) {
                        MotionEvent.ACTION_DOWN -> {
                            lastX = event.rawX
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Moves are applied only while x lies between startX and 50 px past
                            // the travel limit; once a move carries x outside that range, later
                            // moves are ignored until release.
                            if (motionLayout.x in startX..(startX + endingX + 50)) {
                                motionLayout.x += event.rawX - lastX
                                lastX = event.rawX
                                // With startX 20 and endingX 150, x at 95 gives progress 0.5 and
                                // alpha 0.5.
                                motionLayout.alpha = 1 - progress
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            // Alpha above 0.5 means less than half the travel was covered, so the
                            // handle slides back and becomes opaque again with no action.
                            if (motionLayout.alpha > 0.5) {
                                ObjectAnimator.ofFloat(motionLayout, "x", startX).run {
                                    duration = 200
                                    start()
                                }
                                ObjectAnimator.ofFloat(motionLayout, "alpha", 1F).run {
                                    duration = 200
                                    start()
                                }
                            } else {
                                ObjectAnimator.ofFloat(motionLayout, "x", startX).run {
                                    duration = 200
                                    start()
                                }
                                ObjectAnimator.ofFloat(motionLayout, "alpha", 0F).run {
                                    duration = 200
                                    start()
                                }
                                // Dragged past half way: the gesture answers the ringing call
                                callback?.onAnswerClicked()
                            }
                        }
                    }
                    // Consuming every event keeps the whole gesture, including ACTION_UP, on this
                    // view.
                    return true
                }

            })

            var dx = 0F
            var dy = 0F
            rejectCall.viewTreeObserver.addOnGlobalLayoutListener {
                dx = motionLayout2.x
                dy = motionLayout2.y
            }
            motionLayout2.width
            rejectCall.setOnTouchListener(object : View.OnTouchListener {
                var lastX = 0F

                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // Negative, because this handle travels left: a 400 px container and 100 px
                    // button give -150, so the allowed range is dx - 150 up to dx.
                    val endingX = (-(motionLayout2.width / 2F)) + (rejectCall.width / 2F)


                    when (event!!.action) {
                        MotionEvent.ACTION_DOWN -> {
                            lastX = event.rawX
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Unlike the answer handle there is no 50 px overshoot margin, so
                            // tracking stops as soon as x leaves this range.
                            if (motionLayout2.x in (dx + endingX)..dx) {
                                motionLayout2.x += event.rawX - lastX
                                lastX = event.rawX
                                // Alpha falls with the distance moved left, computed after the
                                // move: dx 300 and x 225 with endingX -150 give 1 - 75/150 = 0.5.
                                motionLayout2.alpha = 1 - ((dx - motionLayout2.x) / (dx - (dx + endingX)))

                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            if (motionLayout2.alpha > 0.5) {
                                ObjectAnimator.ofFloat(motionLayout2, "x", dx).run {
                                    duration = 200
                                    start()
                                }
                                ObjectAnimator.ofFloat(motionLayout2, "alpha", 1F).run {
                                    duration = 200
                                    start()
                                }
                            } else {
                                ObjectAnimator.ofFloat(motionLayout2, "x", dx).run {
                                    duration = 200
                                    start()
                                }
                                ObjectAnimator.ofFloat(motionLayout2, "alpha", 0F).run {
                                    duration = 200
                                    start()
                                }
                                // Dragged past half way: the gesture declines the ringing call
                                callback?.onRejectClicked()
                            }
                        }
                    }

                    return true
                }

            })

            remindMe.setVisible(settings.isRemindMeEnabled())
            // Rejects the first ringing call without a message; nothing happens if the list is
            // unset or no call is ringing.
            ignoreCall.setOnClickListener {
                viewModel.calls.value?.let {
                    it.firstOrNull { callItem -> callItem.state == android.telecom.Call.STATE_RINGING }
                        ?.let { item ->
                            item.call?.reject(false, null)
                        }
                }
            }

            // Runs four independent lookups on the same list snapshot: disconnect the first active
            // call, answer the first ringing call as audio only, split the first splittable call
            // from its conference, and unhold the first held call. Any combination can fire in one
            // click.
            endAccept.setOnClickListener {
                viewModel.calls.value?.let {
                    it.firstOrNull { callItem -> callItem.state == android.telecom.Call.STATE_ACTIVE }
                        ?.let { item ->
                            item.call?.disconnect()
                        }
                    it.firstOrNull { callItem -> callItem.state == android.telecom.Call.STATE_RINGING }
                        ?.let { item ->
                            item.call?.answer(android.telecom.VideoProfile.STATE_AUDIO_ONLY)
                        }
                    it.firstOrNull { callItem ->
                        callItem.state in CallItem.CAN_SPLIT_STATES
                    }?.let { item ->
                        item.call?.splitFromConference()
                    }
                    it.firstOrNull { callItem ->
                        callItem.state == android.telecom.Call.STATE_HOLDING
                    }?.let { item ->
                        item.call?.unhold()
                    }
                }
            }

            // Same lookup as ignoreCall, but passes true for rejecting with a message, with null
            // as the text.
            rejectWithMessage.setOnClickListener {
                viewModel.calls.value?.let {
                    it.firstOrNull { callItem -> callItem.state == android.telecom.Call.STATE_RINGING }
                        ?.let { item ->
                            item.call?.reject(true, null)
                        }
                }
            }

            // Performs the same plain reject as ignoreCall.
            remindMe.setOnClickListener {
                viewModel.calls.value?.let {
                    it.firstOrNull { callItem -> callItem.state == android.telecom.Call.STATE_RINGING }
                        ?.let { item ->
                            item.call?.reject(false, null)
                        }
                }
            }

            // Re-checks the full layout on every calls update for as long as the view lifecycle is
            // active.
            viewModel.calls.observe(viewLifecycleOwner) {
                updateFullLayoutState()
            }
        }
        // Evaluates the layout once right away, independent of when the observer first delivers a
        // value.
        updateFullLayoutState()
    }

    override fun onStateChange(
        oldState: InCallPresenter.InCallState,
        newState: InCallPresenter.InCallState,
        callManager: CallManager
    ) {
        try {
            // The only path that can hide the layout: with no incoming call both the gate and the
            // visibility go false. Any exception here is swallowed, leaving the previous state.
            val hasIncoming = callManager?.hasIncomingCall() ?: false
            fullLayoutAllowed = hasIncoming
            setFullLayoutVisible(hasIncoming)
        } catch (e: Exception) {
        }
    }

    override fun onCallAudioChanged(call: CallItem) {

    }

}
