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
import app.callbacks.MultiActionLambda
import app.callbacks.ViewCategoriesClickListener
import app.dialer.groupactions.ActionClickListener as GroupActionClickListener
import app.incallui.callbacks.AudioRouteDialogClickListener
import app.incallui.callbacks.AudioRouteCloseListener
import app.incallui.callbacks.InCallActionClickListener
import app.util.beGone
import app.util.beVisible
import app.util.beVisibleIf
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.CallManager.CallListener
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter.InCallState
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter.InCallStateListener
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference

class AnswerFragment : BaseFragment(), InCallStateListener, CallListener {

    interface AnswerListener {
        fun onAnswerClicked()
        fun onEndAcceptClicked()
        fun onIgnoreClicked()
        fun onRejectClicked()
        fun remindMe(v: View?)
        fun onRejectWithMessageClicked()
    }

    private var binding: DefaultAnsweringBinding? = null
    private val viewModel: CallViewModel by activityViewModels()
    lateinit var settings: JoltPreference
    var listener: AnswerListener? = null
    private var showFullLayout = true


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

    private fun setFullLayoutVisible(show : Boolean) = binding!!.fullLayout.beVisibleIf(show && showFullLayout)


    override fun onCallStateChanged(callState: CallManager) {
        val binding = binding!!
        val endAccept: TextView = binding.endAccept
        val ignoreCall: TextView = binding.ignoreCall

        refreshFullLayout()

        if (InCallPresenter.getInstance()!!.showsIgnoreOption()) {
            ignoreCall.beVisible()
            endAccept.beGone()
            return
        }
        endAccept.beVisible()
        ignoreCall.beGone()
    }

    override fun onCallDetailsChanged(call: CallItem) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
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
        binding = null
    }

    override fun onPause() {
        super.onPause()
        InCallPresenter.getInstance()?.removeListener(this)
        CallManager.instance.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        InCallPresenter.getInstance()?.let { it.listeners.add(this) }
        CallManager.instance.addListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.remindMe.beVisibleIf(settings.isRemindMeEnabled())
        binding!!.answer.setOnClickListener(AudioRouteDialogClickListener(this, 1))
        binding!!.endAccept.setOnClickListener(AudioRouteCloseListener(this, 1))
        binding!!.reject.setOnClickListener(ViewCategoriesClickListener(this, 1))
        binding!!.ignoreCall.setOnClickListener(ActionClickListener(this, 0))
        binding!!.remindMe.setOnClickListener(GroupActionClickListener(this, 2))
        binding!!.rejectWithMessage.setOnClickListener(InCallActionClickListener(this, 1))

        viewModel.uiState.observe(viewLifecycleOwner, Observer(MultiActionLambda(this, 2)))

        refreshFullLayout()

    }

    override fun onCallListChanged(
        oldState: InCallState,
        newState: InCallState,
        callManager: CallManager?
    ) {
        try {
            val active = callManager?.hasIncomingCall() ?: false

            showFullLayout = active
            setFullLayoutVisible(active)

        } catch (_: Exception) {}
    }

    override fun onCallAudioChanged(callAudioState: CallItem) {}
}
