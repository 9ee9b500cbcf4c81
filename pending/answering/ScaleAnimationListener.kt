/*
 * Applies each animation frame's value to both scale axes of the owner's circle view, so it
 * resizes uniformly.
 */
package answering

import android.animation.ValueAnimator

class ScaleAnimationListener(private val owner: SwipeAnswerFragment) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        owner.binding.circle.scaleX = animatedValue
        owner.binding.circle.scaleY = animatedValue
    }
}
