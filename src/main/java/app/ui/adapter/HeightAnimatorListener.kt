/*
 * Applies each animated Int value as the LinearLayout's height and requests a relayout, so an int
 * ValueAnimator grows or shrinks the view frame by frame.
 */
package app.ui.adapter

import android.animation.ValueAnimator
import android.widget.LinearLayout

class HeightAnimatorListener(private val layout: LinearLayout) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val `val` = animation.animatedValue as Int
        val layoutParams = layout.layoutParams
        layoutParams.height = `val`
        layout.requestLayout()
        layout.invalidate()
    }
}
