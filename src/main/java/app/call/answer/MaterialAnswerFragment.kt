/*
 * Runs the incoming-call answer screen. The user drags a handle left to reject or right to answer,
 * and taps buttons for end-and-accept, reject with message and remind me; each action goes to the
 * host activity's AnswerListener. The fragment holds the swipe state and the colors that
 * SwipeTouchListener and SwipeAnimationListener read and write, and the binding they reach through
 * safe calls. While resumed it listens to InCallPresenter and CallManager, and it shows the swipe
 * area when the call manager reports an incoming call. An idle shake loop rotates the phone icon
 * until canShake is cleared.
 */
package app.call.answer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import app.dialer.viewmodel.CallViewModel
import app.ui.binding.AnswerBinding
import com.zenvovo.phoneapp.R
import androidx.lifecycle.Observer
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import utils.ViewUtils

class MaterialAnswerFragment : CallFragment(), InCallPresenter.InCallStateListener, CallManager.CallListener {

    /**
     * Scoped to the activity, so this CallViewModel instance is shared with the activity and its
     * other fragments.
     */
    private val viewModel by activityViewModels<CallViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a safe call and
     * does nothing once the view is gone.
     */
    var binding: AnswerBinding? = null

    // Swipe state
    var dragOffset = 0f
    /**
     * Neither restX nor swipeRange is assigned in this class; SwipeTouchListener measures the drag
     * from restX and treats a drag farther than swipeRange as a decision.
     */
    var restX = 0f
    var swipeRange = 0f
    /**
     * Last color applied to the phone icon, kept in step by the touch and animation listeners.
     */
    var currentColor = 0
    /**
     * Gates the shake loop: shakeAnswerIcon checks it before starting and again before each
     * repeat.
     */
    var canShake = false

    // Colors
    val colorEvaluator = ArgbEvaluator()

    /**
     * Stays null when the host does not implement AnswerListener, because the failed cast is
     * caught; every click and swipe result then does nothing.
     */
    var listener: AnswerFragment.AnswerListener? = null
    /**
     * Must be assigned before onViewCreated reads isRemindMeEnabled, or that read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settings: JoltPreference

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as AnswerFragment.AnswerListener
        } catch (e: ClassCastException) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = AnswerBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        // Cleared first so a shake already posted for later sees false and does not start again.
        canShake = false
        binding?.phoneIcon?.removeCallbacks(null)
        binding?.phoneIcon?.let {
            it.animate().cancel()
            it.clearAnimation()
            binding?.swipeHandle?.setOnTouchListener(null)
            it.removeCallbacks(null)
        }
        binding = null
        super.onDestroyView()
    }

    override fun onCallStateChanged(call: CallManager) {
        binding?.let { binding ->
            binding.endAccept.apply {
                updateButtonsForState()

                // Both branches hide endAccept; INVISIBLE keeps its layout space.
                if (InCallPresenter.getInstance().isUiShowing) ViewUtils.hide(this)
                else visibility = View.INVISIBLE
            }
        }
    }

    override fun onCallDetailsChanged(call: CallItem) {

    }

    override fun onPause() {
        super.onPause()
        InCallPresenter.getInstance()?.apply {
            removeStateListener(this@MaterialAnswerFragment)
        }
        // Undoes both registrations made in onResume, so callbacks arrive only while the fragment
        // is resumed.
        CallManager.getInstance().removeListener(this@MaterialAnswerFragment)
    }

    override fun onResume() {
        super.onResume()
        InCallPresenter.getInstance()?.apply {
            stateListeners.add(this@MaterialAnswerFragment)
        }
        CallManager.getInstance().addListener(this@MaterialAnswerFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up views and swipe interactions
        binding?.let { binding ->
            val remindMe = binding.remindMe
            // Bound to the view lifecycle, so the observer goes away with the view; each value
            // becomes the root's bottom padding and the other three paddings stay as they are.
            viewModel.uiState.observe(viewLifecycleOwner, Observer { bottomInset ->
                binding.root.setPadding(binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight, bottomInset)
            })

            // Configure primary views
            currentColor = defaultColor
            // The first tint matches currentColor, so drag and snap-back start from the default
            // color.
            binding.phoneIcon.imageTintList = ColorStateList.valueOf(defaultColor)
            ViewUtils.setVisible(remindMe, settings.isRemindMeEnabled())

            binding.apply {

                endAccept.setOnClickListener { listener?.onEndAcceptClicked() }

                rejectWithMessage.setOnClickListener { listener?.onRejectWithMessageClicked() }
                remindMe.setOnClickListener { listener?.remindMe(binding.remindMe) }

                // Measure swipe range on layout
                swipeRoot.post(SwipeRangeRunnable(this@MaterialAnswerFragment, swipeRoot, binding))

                // Initialize handle state once layout is ready
                swipeHandle.post(SwipeInitRunnable(this@MaterialAnswerFragment))
            }
        }

        binding?.swipeHandle?.setOnTouchListener(SwipeTouchListener(this))
        // Shows the swipe area at once if a call is already incoming.
        updateButtonsForState()
    }

    override fun onStateChange(
        oldState: InCallPresenter.InCallState,
        newState: InCallPresenter.InCallState,
        call: CallManager
    ) {
        try {
            val hasCall =  call.hasIncomingCall()
            // Visibility follows hasIncomingCall in both directions; an exception leaves it
            // unchanged.
            binding?.let { ViewUtils.setVisible(it.swipeRoot, hasCall) }
        } catch (e: Exception) {
        }

    }

    override fun onCallAudioChanged(call: CallItem) {
    }

    /**
     * Resolved from the theme's colorOnPrimary on first use and cached after that, so the fragment
     * must be attached at that moment.
     */
    val defaultColor by lazy {
        TypedValue().run {
            requireContext().theme.resolveAttribute(com.google.android.material.R.attr.colorOnPrimary, this, true)
            requireContext().getColor(resourceId)
        }
    }

    val rightColor by lazy {
        TypedValue().run {
            requireContext().theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, this, true)
            requireContext().getColor(resourceId)
        }
    }

    /**
     * Full-left (reject) target color; rightColor above is the full-right (answer) target.
     */
    val leftColor by lazy { requireContext().getColor(R.color.red_400) }

    fun updateButtonsForState() {
        val inCallPresenter = InCallPresenter.getInstance()
        val callManager = inCallPresenter?.getCallManager()
        val canSwipe = callManager != null && callManager.hasIncomingCall()

        // Only ever shows swipeRoot; hiding it is left to onStateChange, and a null presenter or
        // manager changes nothing.
        if (canSwipe) binding?.let { ViewUtils.setVisible(it.swipeRoot, canSwipe) }
    }

    companion object {

        /** Shake answer icon for a short idle cue. */
        fun MaterialAnswerFragment.shakeAnswerIcon() {
            // Rotates through 0, -8, 8, -8, 8, 0 degrees in 300 ms at a steady rate, then posts
            // itself 1000 ms later, so the icon wiggles about every 1.3 s while canShake stays
            // true.
            try {
                if (canShake) binding?.let {
                    ObjectAnimator.ofFloat(
                        it.phoneIcon,
                        View.ROTATION,
                        0f, -8f, 8f, -8f, 8f, 0f
                    ).apply {
                        duration = 300
                        interpolator = LinearInterpolator()
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                try {
                                    // canShake is checked again when the delayed call runs, since
                                    // a touch or onDestroyView may have cleared it during the
                                    // wait.
                                    binding?.phoneIcon?.postDelayed({ if (canShake) shakeAnswerIcon() }, 1000)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    Result.failure<Unit>(e)
                                }
                            }
                        })
                        start()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure<Unit>(e)
            }
        }
    }
}
