/*
 * Drives a height animation: on each animator frame the animated Int becomes the view's layout
 * height, and a layout pass is requested so the change shows.
 */
package app.adapters

import android.animation.ValueAnimator
import android.view.ViewGroup

class HeightAnimatorUpdateListener(val view: ViewGroup) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val layoutParams = view.layoutParams
        // Needs an Int-valued animator such as ValueAnimator.ofInt; any other value type fails
        // this cast.
        layoutParams.height = valueAnimator.animatedValue as Int
        view.requestLayout()
    }
}
