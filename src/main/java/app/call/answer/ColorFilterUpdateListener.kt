/*
 * Tints the fragment binding's icon with each frame's animated Int color, skipping frames while
 * binding is null.
 */
package app.call.answer

import android.animation.ValueAnimator

class ColorFilterUpdateListener(private val owner: MaterialAnswerFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val color    = animation.animatedValue as Int
        val container = owner.binding?.icon
        container?.setColorFilter(color)
    }
}
