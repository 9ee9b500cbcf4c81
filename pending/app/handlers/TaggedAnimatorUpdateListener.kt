/*
 * Applies each animated Float to a target picked by selector: ImageView translationY for 0,
 * otherwise both scales of d.
 */
package app.handlers

import android.animation.ValueAnimator
import android.widget.ImageView

class TaggedAnimatorUpdateListener(
    private val target: Any,
    private val selector: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Casts throw ClassCastException unless target matches selector and the animator emits
        // Floats.
        when (selector) {
            0 -> (target as ImageView).translationY = animator.animatedValue as Float
            else -> (target as fg.f_2).run {
                val floatValue = animator.animatedValue as Float
                // Writing one value to both axes keeps the scaling uniform.
                d.scaleX = floatValue
                d.scaleY = floatValue
            }
        }

    }
}
