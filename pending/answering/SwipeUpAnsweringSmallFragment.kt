/*
 * Shows a row of animated icons for the swipe-up answering style. onViewCreated starts four
 * endlessly repeating animators on views of the binding and records them in a list. onDestroyView
 * cancels them before dropping the binding, so no animator keeps updating a view that is gone.
 */
package answering

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.IconRowBinding
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import dagger.hilt.android.AndroidEntryPoint
import extensions.visibility
import javax.inject.Inject

@AndroidEntryPoint
class SwipeUpAnsweringSmallFragment : BaseSwipeUpAnsweringFragment() {
    private var binding: IconRowBinding? = null
    /**
     * Holds every animator started in onViewCreated, so that all of them can be cancelled when the
     * view is destroyed.
     */
    private val animators = mutableListOf<ValueAnimator>()

    @Inject
    lateinit var settings: JoltPreference
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = IconRowBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animators.forEach { it.cancel() }
        animators.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.text.visibility(settings.isRemindMeEnabled())
        // Keyframes of 0, 10, 0, -10 and 0 degrees over 500 ms make the icon tilt right, back,
        // left and back once per cycle, repeating forever.
        val rotateAnimation = ObjectAnimator.ofFloat(
            binding!!.iconOne, "rotation",
            0f, 10f, 0f, -10f, 0f
        )
        rotateAnimation.repeatCount = ValueAnimator.INFINITE
        rotateAnimation.duration = 500
        rotateAnimation.start()
        val rotateAnimation1 = ObjectAnimator.ofFloat(
            binding!!.image, "rotation",
            0f, 10f, 0f, -10f, 0f
        )
        rotateAnimation1.repeatCount = ValueAnimator.INFINITE
        rotateAnimation1.duration = 500
        rotateAnimation1.start()
        val iconTwo = binding!!.iconTwo
        val iconThree = binding!!.iconThree
        // Moves from 0 to -10 pixels (upward) in 500 ms, then REVERSE plays it back down, so one
        // full bounce takes 1000 ms.
        val translationYAnimator_two = ValueAnimator.ofFloat(0f, -10f)
        translationYAnimator_two.addUpdateListener(ImageTranslationYListener(iconTwo))
        translationYAnimator_two.repeatCount = ValueAnimator.INFINITE
        translationYAnimator_two.repeatMode = ValueAnimator.REVERSE
        translationYAnimator_two.duration = 500
        translationYAnimator_two.start()
        val translationYAnimator_three = ValueAnimator.ofFloat(0f, -10f)
        translationYAnimator_three.addUpdateListener(IconTranslationYListener(iconThree))
        translationYAnimator_three.repeatCount = ValueAnimator.INFINITE
        translationYAnimator_three.repeatMode = ValueAnimator.REVERSE
        translationYAnimator_three.duration = 500
        translationYAnimator_three.start()
        // Recording all four here is what lets onDestroyView stop them; an animator left out of
        // this list would keep running after the view is gone.
        animators.addAll(listOf(rotateAnimation, rotateAnimation1, translationYAnimator_two, translationYAnimator_three))
        binding!!.fullLayout.visibility(true)
    }
}
