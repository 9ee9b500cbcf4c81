/*
 * Watches one ValueAnimator for a ViewGroup: a cancel sets the shared flag, and the end clears the
 * adapter's entry for that group and runs the end callback.
 */
package app.adapters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicReference

internal class ClearAnimatorListener(
    private val cancelled: AtomicReference<Boolean?>,
    private val adapter: CallLogAdapter,
    private val group: ViewGroup,
    private val animator: ValueAnimator,
    private val onEnd: () -> Unit,
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        cancelled.set(true)
    }

    override fun onAnimationEnd(animation: Animator) {
        // Only forget the animator if no newer one has replaced it for this group
        if (adapter.animators[group] === animator) {
            adapter.animators.remove(group)
        }
        // A null or false flag counts as not cancelled, so onEnd runs only after a finish that no
        // cancel came before.
        if (cancelled.get() != true) {
            onEnd()
        }
    }
}
