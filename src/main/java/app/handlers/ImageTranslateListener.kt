/*
 * Moves an ImageView vertically by setting its translationY to each Float value the animator
 * emits.
 */
package app.handlers

import android.animation.ValueAnimator
import android.widget.ImageView

class ImageTranslateListener( private val imageView: ImageView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Float
        imageView.translationY=animatedValue
    }

}
