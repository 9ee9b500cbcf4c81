/*
 * Shows the incoming-call answer controls and passes button taps to the host activity's
 * AnswerListener. While resumed, it listens to InCallPresenter and CallManager, and their
 * callbacks decide whether fullLayout is visible and whether endAccept is shown. The layout is
 * visible only when both the requested value and answerEnabled are true. onStateChange sets
 * answerEnabled from hasIncomingCall, while refreshCallState can only set it to true. The
 * activity's shared CallViewModel supplies the layout's bottom padding, and settings must be
 * assigned before onViewCreated runs.
 */
package app.call.answer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.dialer.viewmodel.CallViewModel
import app.ui.binding.FullLayoutBinding
import utils.ViewUtils
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference

class SimpleAnswerFragment : AnswerBaseFragment(), InCallPresenter.InCallStateListener, CallManager.CallListener {
    var binding: FullLayoutBinding? = null
    var listener: AnswerFragment.AnswerListener? = null
    lateinit var settings: JoltPreference
    val viewModel: CallViewModel by activityViewModels()
    var answerEnabled: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity does not implement AnswerListener, the cast failure is swallowed and
            // listener stays null, so every button tap does nothing.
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
        // Listeners are removed here and added again in onResume, so call callbacks arrive only
        // while the fragment is resumed and its binding exists.
        InCallPresenter.getInstance()?.removeStateListener(this)
        CallManager.getInstance().removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        InCallPresenter.getInstance()?.let { it.stateListeners.add(this) }
        CallManager.getInstance().addListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.setVisible(binding!!.remindMe, settings.isRemindMeEnabled())
        binding!!.answer.setOnClickListener { listener?.onAnswerClicked() }
        binding!!.reject.setOnClickListener { listener?.onRejectClicked() }
        binding!!.endAccept.setOnClickListener { listener?.onEndAcceptClicked() }
        binding!!.rejectWithMessage.setOnClickListener { listener?.onRejectWithMessageClicked() }
        binding!!.remindMe.setOnClickListener { listener?.remindMe(binding!!.remindMe) }

        // The observed value becomes the bottom padding in pixels: 48 gives fullLayout 48px at the
        // bottom and keeps its other padding. binding?.run skips the update once the view is gone.
        viewModel.uiState.observe(viewLifecycleOwner, Observer { bottomInset ->
            binding?.run {
                fullLayout.setPadding(fullLayout.paddingLeft, fullLayout.paddingTop, fullLayout.paddingRight, bottomInset)
            }
        })

        // The presenter listeners are only added in onResume, so this initial sync shows the
        // layout for a call that is already ringing.
        refreshCallState()
    }

    override fun onStateChange(
        old: InCallPresenter.InCallState,
        new: InCallPresenter.InCallState,
        callManager: CallManager
    ) {
        try {
            // This can also turn answering off: with no incoming call, answerEnabled becomes false
            // and the layout hides until a later change reports a call.
            answerEnabled = callManager?.hasIncomingCall() ?: false
            setFullLayoutVisible(answerEnabled)
        } catch (_: Exception) {}
    }

    override fun onCallStateChanged(callManager: CallManager) {
        val callActions = binding!!.endAccept
        refreshCallState()
        // endAccept is shown only when the presenter reports no ignore option.
        if (!InCallPresenter.getInstance().showsIgnoreOption()) {
            ViewUtils.show(callActions)
        } else {
            ViewUtils.hide(callActions)
        }
    }

    override fun onCallAudioChanged(callItem: CallItem) {}
    override fun onCallDetailsChanged(call: CallItem) {}

    fun refreshCallState() {
        // When there is no incoming call, this does nothing: answerEnabled and the layout's
        // visibility keep their previous state.
        val s = InCallPresenter.getInstance()?.getCallManager()?.hasIncomingCall() ?: false
        if(s) {
            this@SimpleAnswerFragment.answerEnabled = true
            setFullLayoutVisible(true)
        }
    }

    fun setFullLayoutVisible(visible: Boolean) {
        // For example, once onStateChange has set answerEnabled to false,
        // setFullLayoutVisible(true) still hides the layout.
        ViewUtils.setVisible(binding!!.fullLayout, visible &&  this@SimpleAnswerFragment.answerEnabled)
    }
}
