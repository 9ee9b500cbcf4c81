package com.zenvovo.phoneapp.modules.dialer.fragments.answeringpackage

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import app.call.answer.AnswerFragment
import app.dialer.viewmodel.CallViewModel
import app.handlers.SwipeUpDragListener
import app.handlers.SwipeUpPanListener
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import databinding.SwipeUpBinding
import kotlin.jvm.internal.Ref
import utils.dpToPx
import utils.setVisible

/**
 * The Swipe Up answering style (AS_SWIPE): each handle is swiped up to the top of its column; the left one declines
 * (SwipeUpPanListener), the centre one answers, the right one declines with a message (SwipeUpDragListener).
 */
class SwipeUp : Hilt_SwipeUp() {
    var binding: SwipeUpBinding? = null
    var listener: AnswerFragment.AnswerListener? = null
    lateinit var settings: JoltPreference
    private val viewModel: CallViewModel by activityViewModels()
    var showFullLayout = true

    // Where the decline handle (offset) and the message handle (rest) sit, to slide back to when let go
    var offsetX = 0f
    var offsetY = 0f
    var restX = 0f
    var restY = 0f

    fun setFullLayoutVisible(visible: Boolean) = binding!!.fullLayout.setVisible(visible && showFullLayout)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? AnswerFragment.AnswerListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SwipeUpBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.remindMe.setVisible(settings.isRemindMeEnabled())
        binding.remindMe.setOnClickListener { listener?.remindMe(this.binding!!.remindMe) }
        binding.ignoreCall.setOnClickListener { listener?.onIgnoreClicked() }

        binding.rejectHandle.doOnLayout { offsetX = it.x; offsetY = it.y }
        binding.messageHandle.doOnLayout { restX = it.x; restY = it.y }
        binding.rejectHandle.setOnTouchListener(SwipeUpPanListener(Ref.FloatRef(), Ref.FloatRef(), binding, this))
        binding.messageHandle.setOnTouchListener(SwipeUpDragListener(Ref.FloatRef(), Ref.FloatRef(), binding, this))

        // The answer handle: swiped up to the top of its column it answers, else it slides back
        var answerRestY = 0f
        var startY = 0f
        var answered = false
        binding.answerHandle.doOnLayout { answerRestY = it.y }
        binding.answerHandle.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startY = v.y - event.rawY
                    answered = false
                }
                MotionEvent.ACTION_MOVE -> {
                    v.y = (event.rawY + startY).coerceIn(0f, ((v.parent as View).height - v.height).toFloat())
                    if (v.y <= 0f && !answered && binding.answerContainer.visibility == View.VISIBLE) {
                        answered = true
                        listener?.onAnswerClicked()
                    }
                }
                MotionEvent.ACTION_UP -> v.animate().y(answerRestY).setDuration(200).start()
            }
            true
        }

        viewModel.uiState.observe(viewLifecycleOwner) { bottomInset ->
            this.binding?.fullLayout?.let {
                it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, bottomInset + dpToPx(15, requireContext()))
            }
        }
    }
}
