/*
 * A swipe-to-answer call screen. The center view follows the finger sideways, and it highlights
 * the reject view on the left or the answer view on the right while it overlaps that view. When
 * the finger lifts, the center view springs back and hands the spring's end to a callback that
 * holds this fragment. While the view exists, the center view pulses, and two three-image
 * carousels run on one shared main-thread handler. `onDestroyView` stops both the pulse and the
 * carousels, and `binding` must be set in `onViewCreated` before any of this runs.
 */
package answering

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.dynamicanimation.animation.SpringAnimation
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import app.ui.binding.CallScreenBinding
import extensions.hide
import extensions.setVisibleIf
import extensions.springAnimation
import javax.inject.Inject

class SwipeAnswerFragment : HuaweiAnsweringFragmentBase() {

    /**
     * Assigned in `onViewCreated`. `setSwipeHintsVisible`, `startPulse` and the touch listener all
     * read it, so calling them earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var binding: CallScreenBinding
    @Inject lateinit var settings: JoltPreference

    fun setSwipeHintsVisible(visible: Boolean) {
        with(binding) {
            leftDots.setVisibleIf(visible)
            rightDots.setVisibleIf(visible)
        }
    }

    /**
     * Kept so that a touch-down can pause the pulse and `onDestroyView` can cancel it and drop the
     * reference.
     */
    var pulseAnimator: ValueAnimator? = null
    /**
     * Both carousels post to this one handler. Its runnables run on the UI thread, so they may
     * touch views directly.
     */
    val carouselHandler = Handler(Looper.getMainLooper())
    fun startPulse() {
        // With REVERSE and infinite repeats, the scale runs 0.9 to 1.0 to 0.9, so one full
        // in-and-out pulse takes 1000 ms.
        val animator = ValueAnimator.ofFloat(0.9f, 1.0f).apply {
            duration = 500L // Duration of each pulse (500ms for pulse in, 500ms for pulse out)
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                binding.centerView.scaleX = scale
                binding.centerView.scaleY = scale
            }
            repeatCount = ValueAnimator.INFINITE // Set to repeat forever
            repeatMode = ValueAnimator.REVERSE   // Reverse the animation to create a pulsing effect
            interpolator = LinearInterpolator()
        }

        animator.start()
        pulseAnimator = animator
    }

    override fun onDestroyView() {
        pulseAnimator?.cancel()
        pulseAnimator = null
        // A null token removes every pending callback and message, which stops the carousel chains
        // of both sides after the view is gone.
        carouselHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding = CallScreenBinding.bind(view)
        binding.remindMe.setVisibleIf(settings.p())

        startPulse()

        binding.centerView.setOnTouchListener(object : View.OnTouchListener {
            private var dX: Float = 0f
            private var isTouching: Boolean = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Stores the offset between the finger and the view's left edge so the
                        // view does not jump to the finger. For example, rawX 540 and x 500 give
                        // dX 40; a later rawX of 400 then places the view at 360.
                        dX = event.rawX - v.x
                        v.x
                        isTouching = true
                        pulseAnimator?.pause()
                        setSwipeHintsVisible(false)

                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Ignores moves that did not start with a down on this view.
                        if (!isTouching) return true


                        val newX = event.rawX - dX
                        // A zero duration moves the view at once, so it tracks the finger frame by
                        // frame.
                        v.animate()
                            .x(newX)
                            .setDuration(0)
                            .start()

                        // Check for intersects
                        var touchingLeft = false
                        val leftView = binding.reject

                        val rect1 = Rect()
                        val rect2 = Rect()
                        v.getHitRect(rect1)
                        leftView.getHitRect(rect2)
                        // Only horizontal overlap is tested; vertical position is ignored. For
                        // example, a center view with left 300 overlaps a reject view with right
                        // 320.
                        if (rect1.left <= rect2.right && rect1.right >= rect2.left) {

                            touchingLeft = true

                            // Touching Left View
                            println("Touching left view")
                            // While over a target, the center view is hidden and the target shows
                            // the outline drawable instead.
                            binding.centerView.visibility = View.INVISIBLE
                            binding.reject.setBackgroundResource(R.drawable.outline_cricle)
                        } else {
                            // Not touching Left View
                            binding.centerView.visibility = View.VISIBLE
                            binding.reject.setBackgroundResource(android.R.color.transparent)
                        }

                        // If not touching Left, check for intersects
                        if (!touchingLeft) {
                            var touchingRight = false

                            val rightView = binding.answer
                            val rect3 = Rect()
                            val rect4 = Rect()
                            v.getHitRect(rect3)
                            rightView.getHitRect(rect4)

                            if (rect3.right >= rect4.left && rect3.left <= rect4.right) {

                                touchingRight = true

                                // Touching Right View
                                println("Touching right view")
                                binding.centerView.visibility = View.INVISIBLE
                                binding.answer.setBackgroundResource(R.drawable.outline_cricle)
                            } else {
                                // Not touching any view
                                binding.centerView.visibility = View.VISIBLE
                                binding.answer.setBackgroundResource(android.R.color.transparent)
                            }

                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        // On release, the visibility and both backgrounds are reset, whatever was
                        // touched during the drag.
                        isTouching = false

                        binding.centerView.visibility = View.VISIBLE
                        binding.answer.setBackgroundResource(android.R.color.transparent)
                        binding.reject.setBackgroundResource(android.R.color.transparent)

                        val springAnimation = v.springAnimation(
                            SpringAnimation.X,
                            0.5f, // Damping ratio (affectsBounce)
                            1500f, // Stiffness (affectsSpeed)
                        )

                        // The callback holds this fragment and runs when the spring settles, not
                        // when the finger lifts.
                        springAnimation.addEndListener(
                            ViewPagerCallback(this@SwipeAnswerFragment)
                        )
                        springAnimation.start()
                    }
                }
                // Returning true for every action, including down, keeps the following move and up
                // events coming to this listener.
                return true
            }
        })


        setSwipeHintsVisible(true)
        // Each call starts its own independent cycle on the shared handler, one for the left
        // images and one for the right.
        initCarousel(listOf(binding.lImage1, binding.lImage2, binding.lImage3), carouselHandler)
        initCarousel(listOf(binding.rImage1, binding.rImage2, binding.rImage3), carouselHandler)


        try {
            binding.callingButtons.setVisibleIf(true)
            binding.extraOptions.visibility = View.VISIBLE
        } catch (e: Exception) {

        }
    }

    companion object {
        fun initCarousel(images: List<ImageView>, handler: Handler) {
            // Returning here also keeps `cycleImages` from taking a modulo by a size of zero.
            if (images.isEmpty()) return

            var currentIndex = 0

            // Initialize the first image
            images.forEachIndexed { index, imageView ->
                imageView.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
                // The hidden images start at alpha 0, so the first fade-in of each one begins from
                // transparent.
                imageView.alpha = if (index == 0) 1f else 0f
            }

            // Start the carousel
            cycleImages(images, handler, currentIndex)
        }

        fun cycleImages(
            images: List<ImageView>,
            handler: Handler,
            currentIndex: Int
        ) {
            val displayCount = images.size
            // With 3 images and currentIndex 0, nextIndex is 1 and previousIndex wraps to 2.
            val nextIndex = (currentIndex + 1) % displayCount
            val previousIndex = (currentIndex - 1 + displayCount) % displayCount

            // Fade out the previous image
            val fadeOut = ObjectAnimator.ofFloat(images[previousIndex], "alpha", 1f, 0f).apply {
                duration = 500
                start()
            }

            // Change visibility and fade in the current image
            images[currentIndex].visibility = View.VISIBLE
            // The image must be made visible first, because `initCarousel` left every image except
            // the first INVISIBLE. The next runnable is posted 400 ms later, while these 500 ms
            // fades are still running.
            val fadeIn = ObjectAnimator.ofFloat(images[currentIndex], "alpha", 0f, 1f).apply {
                duration = 500
                start()
            }

            // Schedule the next image change
            handler.postDelayed(
                ImageVisibilityRunnable(images, previousIndex, nextIndex, handler),
                400
            )
        }
    }
}
