/*
 * Copies each frame's Float value from a ValueAnimator into an ImageView's translationY; a
 * non-Float animator fails the cast.
 */
package answering

import android.animation.ValueAnimator
import android.widget.ImageView

class ImageTranslationYListener(private val target: ImageView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Float
        target.translationY = value
    }
}
