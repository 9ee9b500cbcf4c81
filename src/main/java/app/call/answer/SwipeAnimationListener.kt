/*
 * Returns the phone icon to the fragment's default color when the snap-back color fade ends, and
 * keeps currentColor in step.
 */
package app.call.answer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class SwipeAnimationListener(val fragment: MaterialAnswerFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val defaultColor = fragment.defaultColor
        fragment.binding?.phoneIcon?.setColorFilter(defaultColor)
        fragment.currentColor = defaultColor
    }
}
