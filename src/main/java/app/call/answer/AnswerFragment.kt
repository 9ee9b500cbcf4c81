/*
 * Shows the incoming-call controls and forwards each tap to the host activity's AnswerListener.
 * Visibility of the whole layout depends on two inputs: the showFullLayout flag and whether the
 * InCallPresenter's call list reports an incoming call. The fragment registers with
 * InCallPresenter and CallManager in onResume and unregisters in onPause, so state callbacks
 * arrive only while it is resumed and its binding exists. A reject hides the layout until a later
 * state change or refresh turns it back on.
 */
package app.call.answer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.dialer.viewmodel.CallViewModel
import app.ui.binding.DefaultAnsweringBinding
import utils.hide
import utils.setVisible
import utils.show
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.CallManager.CallListener
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter.InCallState
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter.InCallStateListener
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference

class AnswerFragment : BaseFragment(), InCallStateListener, CallListener {

    /**
     * Callbacks the host activity implements; each tap is silently dropped while listener is null.
     */
    interface AnswerListener {
        fun onAnswerClicked()
        fun onEndAcceptClicked()
        fun onIgnoreClicked()
        fun onRejectClicked()
        fun remindMe(v: View?)
        fun onRejectWithMessageClicked()
    }

    var binding: DefaultAnsweringBinding? = null
    private val viewModel: CallViewModel by activityViewModels()
    /**
     * Must be assigned before onViewCreated runs, because that method reads it; otherwise access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var settings: JoltPreference
    var listener: AnswerListener? = null
    /**
     * Gate combined with the requested visibility in setFullLayoutVisible: the layout shows only
     * when both are true, so false here keeps it hidden even when show is requested.
     */
    var showFullLayout = true


    /**
     * Only ever turns the layout on: with an incoming call it resets the gate and shows the
     * layout, and with no call or no presenter it changes nothing.
     */
    private fun refreshFullLayout() {
        val isForegroundVideo =
            InCallPresenter.getInstance()
                ?.callList
                ?.let { it.hasIncomingCall() == true }
                ?: false

        if (isForegroundVideo) {
            showFullLayout = true
            setFullLayoutVisible(true)
        }
    }

    fun setFullLayoutVisible(show : Boolean) = binding!!.fullLayout.setVisible(show && showFullLayout)


    /**
     * Shows exactly one of ignoreCall and endAccept, chosen by showsIgnoreOption; throws if the
     * presenter instance or the binding is null.
     */
    override fun onCallStateChanged(callState: CallManager) {
        val binding = binding!!
        val endAccept: TextView = binding.endAccept
        val ignoreCall: TextView = binding.ignoreCall

        refreshFullLayout()

        if (InCallPresenter.getInstance()!!.showsIgnoreOption()) {
            ignoreCall.show()
            endAccept.hide()
            return
        }
        endAccept.show()
        ignoreCall.hide()
    }

    override fun onCallDetailsChanged(call: CallItem) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host does not implement AnswerListener, and
        // listener then stays null.
        try {
            listener = context as AnswerListener?
        } catch (e: ClassCastException) {
            // the host does not have to implement AnswerListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.fragment_default_answering, container, false)
        val answer: ImageView = ViewBindings.findChildViewById<ImageView>(inflate, R.id.answer)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(
                R.id.answer
            )
        )
        // callingButtons and extraOptions are only checked for presence, so a layout without them
        // fails here; they are not kept in the binding.
        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.callingButtons)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(
                R.id.callingButtons
            )
        )
        val endAccept: TextView = ViewBindings.findChildViewById<TextView>(inflate, R.id.endAccept)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(
                R.id.endAccept
            )
        )
        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.extraOptions)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(
                R.id.extraOptions
            )
        )
        val fullLayout: LinearLayout = inflate as LinearLayout
        val ignoreCall: TextView = ViewBindings.findChildViewById<TextView>(inflate, R.id.ignoreCall)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(
                R.id.ignoreCall
            )
        )
        val reject: ImageView = ViewBindings.findChildViewById<ImageView>(inflate, R.id.reject)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(
                R.id.reject
            )
        )
        val rejectWithMessage: TextView = ViewBindings.findChildViewById<TextView>(inflate, R.id.rejectWithMessage)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(
                R.id.rejectWithMessage
            )
        )
        val remindMe: TextView = ViewBindings.findChildViewById<TextView>(inflate, R.id.remindMe)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(
                R.id.remindMe
            )
        )
        // The inflated root is passed twice, so both of those binding properties refer to the
        // whole fragment view.
        binding = DefaultAnsweringBinding(
            fullLayout,
            answer,
            endAccept,
            fullLayout,
            ignoreCall,
            reject,
            rejectWithMessage,
            remindMe
        )
        return fullLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding!! calls throw, while the padding observer uses binding? and simply
        // skips.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        InCallPresenter.getInstance()?.removeStateListener(this)
        CallManager.getInstance().removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        InCallPresenter.getInstance()?.let { it.addStateListener(this) }
        CallManager.getInstance().addListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.remindMe.setVisible(settings.isRemindMeEnabled())
        binding!!.answer.setOnClickListener { listener?.onAnswerClicked() }
        binding!!.endAccept.setOnClickListener { listener?.onEndAcceptClicked() }
        binding!!.reject.setOnClickListener {
            // Clearing the gate first means refreshes that see no incoming call cannot show the
            // layout again; the listener is told only after the layout is hidden.
            showFullLayout = false
            setFullLayoutVisible(false)
            listener?.onRejectClicked()
        }
        binding!!.ignoreCall.setOnClickListener { listener?.onIgnoreClicked() }
        binding!!.remindMe.setOnClickListener { listener?.remindMe(binding!!.remindMe) }
        binding!!.rejectWithMessage.setOnClickListener {
            showFullLayout = false
            setFullLayoutVisible(false)
            listener?.onRejectWithMessageClicked()
        }

        // The observed value becomes the root's bottom padding, keeping the other three paddings
        // unchanged.
        viewModel.uiState.observe(viewLifecycleOwner, Observer { bottomInset ->
            binding?.run {
                fullLayout.setPadding(fullLayout.paddingLeft, fullLayout.paddingTop, fullLayout.paddingRight, bottomInset)
            }
        })

        // Sets the initial visibility, since state callbacks start only after onResume.
        refreshFullLayout()

    }

    override fun onStateChange(
        oldState: InCallState,
        newState: InCallState,
        callManager: CallManager
    ) {
        // Any exception, including a null binding, is swallowed and leaves visibility unchanged.
        try {
            // Example: after a reject sets the gate false, a state change while a call is still
            // incoming sets it back to true and shows the layout; with no incoming call both
            // become false.
            val active = callManager?.hasIncomingCall() ?: false

            showFullLayout = active
            setFullLayoutVisible(active)

        } catch (_: Exception) {}
    }

    override fun onCallAudioChanged(callAudioState: CallItem) {}
}
