/*
 * Shows the answer controls for an incoming call. onCreateView inflates the layout by hand into a
 * FramedItemBinding. The buttons and the slide gesture call the host activity's AnswerListener.
 * Between onResume and onPause the fragment listens to InCallPresenter and CallManager. Their
 * callbacks show or hide the root layout depending on whether the call list has an incoming call,
 * with canShowLayout acting as a shared gate.
 */
package app.dialer.ui

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.call.answer.AnswerFragment
import app.dialer.viewmodel.CallViewModel
import utils.dpToPx
import app.ui.binding.FramedItemBinding
import utils.ViewUtils
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import com.ncorti.slidetoact.SlideToActView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AnsweringFragment : BaseFragment(), SlideToActView.OnSlideCompleteListener,
    InCallPresenter.InCallStateListener, CallManager.CallListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! access outside that window
     * throws NullPointerException.
     */
    var binding: FramedItemBinding? = null
    @Inject lateinit var settings: JoltPreference
    /**
     * Stays null when the host activity doesn't implement AnswerListener, and then the ?. calls
     * make every button do nothing.
     */
    var listener: AnswerFragment.AnswerListener? = null
    private val viewModel by activityViewModels<CallViewModel>()
    /**
     * Set to true by refreshFullLayout when a call is incoming. onStateChange overwrites it with
     * hasIncomingCall.
     */
    private var canShowLayout = true

    /**
     * Exactly one of ignoreCall and endAccept stays visible, chosen by showsIgnoreOption.
     */
    override fun onCallStateChanged(c: CallManager) {
        val binding = binding!!
        val endAccept = binding.endAccept
        val ignoreCall = binding.ignoreCall

        refreshFullLayout()
        if (!InCallPresenter.getInstance().showsIgnoreOption()) {
            ViewUtils.hide(ignoreCall)
            ViewUtils.show(endAccept)
        } else {
            ViewUtils.hide(endAccept)
            ViewUtils.show(ignoreCall)
        }
    }

    /**
     * Only ever shows the layout. A missing presenter, a null call list or no incoming call leaves
     * the visibility unchanged.
     */
    fun refreshFullLayout() {
        val presenter = InCallPresenter.getInstance() ?: return
        val manager = presenter.callList

        val state = manager?.hasIncomingCall() ?: false
        if(state) {
            canShowLayout = true
            setFullLayoutVisible(true)
        }
    }

    /**
     * The layout shows only when visible and canShowLayout are both true. For example, after
     * onStateChange has set the flag to false, passing true still hides it.
     */
    fun setFullLayoutVisible(visible: Boolean) {
        ViewUtils.setVisible(binding!!.fullLayout, visible && canShowLayout)
    }
    override fun onCallDetailsChanged(b: CallItem) {}

    override fun onSlideComplete(view: SlideToActView) {
        listener?.onRejectClicked()
    }

    /**
     * Does nothing when the fragment isn't attached to an activity.
     */
    fun applyAnswerButtonStyle() {
        val activity = activity ?: return
        binding!!.centerImage.setImageResource(R.drawable.ic_phone_outline)
        ImageViewCompat.setImageTintList(
            binding!!.centerImage,
            ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.dialer_theme_color))
        )
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that isn't an AnswerListener throws ClassCastException. It is swallowed, so
            // listener stays null.
            listener = context as AnswerFragment.AnswerListener
        } catch (e: ClassCastException) {
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_asus_answering, container, false)

        // Every child view is required; a missing one fails with its resource name
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val answer = findRequired<ImageView>(R.id.answer)
        val answeringLayout = findRequired<FrameLayout>(R.id.answeringLayout)
        val bichWala = findRequired<FrameLayout>(R.id.bichWala)
        val centerImage = findRequired<ImageView>(R.id.centerImage)
        val endAccept = findRequired<TextView>(R.id.endAccept)
        // extraOptions is looked up only to check that it exists and is not stored in the binding.
        findRequired<LinearLayout>(R.id.extraOptions)
        val fullLayout = root as LinearLayout
        val ignoreCall = findRequired<TextView>(R.id.ignoreCall)
        val reject = findRequired<ImageView>(R.id.reject)
        val rejectWithMessage = findRequired<TextView>(R.id.rejectWithMessage)
        val remindMe = findRequired<TextView>(R.id.remindMe)

        // The arguments are positional, so their order must match the FramedItemBinding
        // constructor. The root LinearLayout is passed both first and as fullLayout.
        binding = FramedItemBinding(
            fullLayout,
            answer,
            answeringLayout,
            bichWala,
            centerImage,
            endAccept,
            fullLayout,
            ignoreCall,
            reject,
            rejectWithMessage,
            remindMe
        )
        return fullLayout
    }

    /**
     * Dropping the binding here means the destroyed view is no longer held.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Mirrors onResume, so call callbacks arrive only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        val presenter = InCallPresenter.getInstance()
        presenter?.removeStateListener(this)
        CallManager.getInstance().removeListener(this)
    }

    override fun onResume() {
        super.onResume()

        val presenter = InCallPresenter.getInstance()
        // If there is no presenter, only the CallManager listener gets registered.
        presenter?.stateListeners?.add(this)
        CallManager.getInstance().addListener(this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            ViewUtils.setVisible(remindMe, settings.isRemindMeEnabled())

            ignoreCall.setOnClickListener { listener?.onIgnoreClicked() }
            endAccept.setOnClickListener { listener?.onAnswerClicked() }
            // Reject-with-message calls the same onIgnoreClicked callback as ignoreCall.
            rejectWithMessage.setOnClickListener { listener?.onIgnoreClicked() }
            remindMe.setOnClickListener { listener?.remindMe(binding!!.remindMe) }

            // Bound to viewLifecycleOwner, so it stops when the view is destroyed. The bottom
            // padding is 15 dp in pixels plus the emitted value. If dpToPx gives 30 and the value
            // is 48, the padding becomes 78.
            viewModel.uiState.observe(viewLifecycleOwner) { value ->
                val fullLayout = binding!!.fullLayout
                val bottom = dpToPx(15, requireContext()) + value
                fullLayout.setPadding(fullLayout.paddingLeft, fullLayout.paddingTop, fullLayout.paddingRight, bottom)
            }

            // The trailing lambda is empty. Touches go to bichWala, and the listener works with
            // the answer and reject views.
            val swipe = SwipeTouchListener(
                startFrame = bichWala,
                endFrame = answeringLayout,
                thumb = answer,
                arrow = reject
            ){}

            bichWala.setOnTouchListener(swipe)
        }
        // Run once the wiring is done, so a call that is already incoming shows the layout.
        refreshFullLayout()
    }

    override fun onCallAudioChanged(callItem: CallItem) {}

    override fun onStateChange(
        oldState: InCallPresenter.InCallState,
        newState: InCallPresenter.InCallState,
        callState: CallManager
    ) {
        // Whether the layout shows follows hasIncomingCall. Any exception is swallowed, including
        // the NullPointerException from binding!! once the view is gone.
        try {
            val state = callState.hasIncomingCall()
            canShowLayout = state
            setFullLayoutVisible(state)
        }
        catch (e: Exception) {}
    }
}
