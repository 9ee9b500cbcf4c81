package app.call.answer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.backup.RestoreDialogCallback
import app.calls.ui.CallActionListener
import app.dialer.viewmodel.CallViewModel
import app.handlers.ClickListener2
import app.handlers.ClickListener3
import app.ui.binding.FullLayoutBinding
import utils.ViewUtils
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference

class SimpleAnswerFragment : AnswerBaseFragment(), InCallPresenter.InCallStateListener, CallManager.Listener {
    var binding: FullLayoutBinding? = null
    var listener: AnswerFragment.AnswerListener? = null
    lateinit var settings: JoltPreference
    val viewModel: CallViewModel by activityViewModels()
    var answerEnabled: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as AnswerFragment.AnswerListener
        } catch (e: ClassCastException) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FullLayoutBinding.bind(inflater.inflate(R.layout.fragment_simple_you_answering, container, false))
        return binding!!.root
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

        ViewUtils.setVisible(binding!!.remindMe, settings.isRemindMeEnabled())
        binding!!.answer.setOnClickListener(ClickListener2(this, 2))
        binding!!.reject.setOnClickListener(ClickListener3(this, 3))
        binding!!.endAccept.setOnClickListener(CallActionListener(this, 1))
        binding!!.rejectWithMessage.setOnClickListener(NumberChooserListener(this, 0))
        binding!!.remindMe.setOnClickListener(ActionClickListener2(this, 0))

        viewModel.state.observe(viewLifecycleOwner, Observer(RestoreDialogCallback(this, 1)))

        refreshCallState()
    }

    override fun onPrimaryCallChanged(
        old: InCallPresenter.InCallState?,
        new: InCallPresenter.InCallState?,
        callManager: CallManager?
    ) {
        try {
            answerEnabled = callManager?.hasIncomingCall() ?: false
            setFullLayoutVisible(answerEnabled)
        } catch (_: Exception) {}
    }

    override fun onCallStateChanged(callManager: CallManager) {
        val callActions = binding!!.endAccept
        refreshCallState()
        if (InCallPresenter.getInstance().hasActiveCall()) {
            ViewUtils.show(callActions)
        } else {
            ViewUtils.hide(callActions)
        }
    }

    override fun onCallAudioChanged(callItem: CallItem?) {}
    override fun onCallAudioStateUpdated(callItem: CallItem?) {}

    fun refreshCallState() {
        val s = InCallPresenter.getInstance()?.getCallManager()?.hasIncomingCall() ?: false
        if(s) {
            this@SimpleAnswerFragment.answerEnabled = true
            setFullLayoutVisible(true)
        }
    }

    fun setFullLayoutVisible(visible: Boolean) {
        ViewUtils.setVisible(binding!!.fullLayout, visible &&  this@SimpleAnswerFragment.answerEnabled)
    }
}
