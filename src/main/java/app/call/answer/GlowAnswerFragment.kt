/*
 * Shows the glow-pad answer widget while there is an incoming call and resets its animations each
 * time it is shown or the call state changes. The widget receives a reference to this fragment,
 * and the host's AnswerListener is obtained in onAttach. The fragment joins InCallPresenter's
 * state listeners in onResume and leaves them in onPause.
 */
package app.call.answer

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter.InCallState
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter.InCallStateListener
import com.zenvovo.phoneapp.ui.customviews.glowpad.GlowPadWrapper
import app.anim.Tweener
import app.ui.binding.GlowAnswerBinding
import utils.beVisibleIf

class GlowAnswerFragment : Fragment(), InCallStateListener {

    var binding: GlowAnswerBinding? = null
    var listener: AnswerFragment.AnswerListener? = null

    /**
     * Stops glow and target animations, collapses background, wave and glow to zero and hides the
     * targets, then re-enables and triggers the ping so the pad starts from an idle state.
     */
    private fun resetGlowPad() = binding!!.incomingCallWidget.run {
        glowAnimations.stop()
        targetAnimations.stop()
        animateBackground(0f, 0)
        waveAnimator.cancel()
        pointCloud.waveManager.radius = 0f
        hideTargets(true)
        hideGlow(0, 0, null)
        // tweens is reached through the class, not an instance, so this clears every tween tracked
        // there, not only this pad's.
        Tweener.tweens.clear()
        Log.d("", "startPing")
        pingEnabled = true
        triggerPing()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Throws ClassCastException when the host does not implement the listener, and
            // listener then stays null.
            listener = context as AnswerFragment.AnswerListener?
        } catch (e: ClassCastException) {
            // the host does not have to implement AnswerListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.fragment_glow_answer, container, false)
        val fullLayout: LinearLayout = inflate as LinearLayout
        val incomingCallWidget: GlowPadWrapper = ViewBindings.findChildViewById<GlowPadWrapper>(inflate, R.id.incomingCallWidget)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(
                R.id.incomingCallWidget
            )
        )
        binding = GlowAnswerBinding(fullLayout, incomingCallWidget)
        return fullLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        InCallPresenter.getInstance()?.removeStateListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Adds to stateListeners directly; onPause removes it through removeStateListener.
        InCallPresenter.getInstance()?.let { it.stateListeners.add(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.incomingCallWidget.setAnswerFragment(this)
        binding!!.incomingCallWidget.setVibrateEnabled(true)

        try {
            val inCallVideo = InCallPresenter.getInstance()
                ?.callList
                ?.hasIncomingCall()
                ?: false

            // The widget is visible only while the call list reports an incoming call; an
            // exception from the binding or resetGlowPad is swallowed and can leave the pad partly
            // reset.
            binding!!.incomingCallWidget
                .beVisibleIf(inCallVideo)

            resetGlowPad()
        } catch (_ : Exception) { }
    }

    override fun onStateChange(
        oldState: InCallState,
        newState: InCallState,
        callList: CallManager
    ) {
        try {
            // Same check as onViewCreated but on the call list passed in; the pad is reset even
            // when it is being hidden.
            val inCallVideo = callList
                .hasIncomingCall()

            binding!!.incomingCallWidget
                .beVisibleIf(inCallVideo)

            resetGlowPad()
        } catch (_ : Exception) { }
    }
}
