/*
 * Copies each animation frame's Float value to both scaleX and scaleY of the owner's sheet, so it
 * scales uniformly.
 */
package app.handlers

import android.animation.ValueAnimator

class ScaleAnimatorListener(private val owner: BaseSheetFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        owner.binding.sheet.scaleX = scale
        owner.binding.sheet.scaleY = scale
    }
}
