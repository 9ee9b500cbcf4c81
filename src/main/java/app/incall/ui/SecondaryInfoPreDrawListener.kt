/*
 * Waits until just before the next draw, when the secondary info's height is known, and then
 * slides that view in or out. The listener unregisters itself and clears the fragment's record of
 * it. It animates only if the fragment still has the same root view, and then notifies the
 * presenter's layout listeners.
 */
package app.incall.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewTreeObserver
import app.incallui.callbacks.CallLogger
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter

/**
 * Listener for secondaryInfo pre-draw. Runs the secondaryInfo slide animation once the view
 * is about to be drawn.
 */
class SecondaryInfoPreDrawListener(
    private val view: View,
    private val fragment: CallCardFragment,
    private val secondaryInfo: View,
    private val hide: Boolean,
    private val startBelow: Boolean
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val observer = view.viewTreeObserver
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(this)
        }
        // The fields are cleared only if they still point at this listener, so a newer pending
        // listener is kept.
        if (fragment.preDrawListener === this) {
            fragment.preDrawListener = null
            fragment.preDrawView = null
        }
        // The animation is skipped if the fragment's view was replaced after this listener was
        // added.
        if (fragment.view === view) {
            val secondaryHeight: Int = secondaryInfo.height
            secondaryInfo.visibility = if (hide) View.GONE else View.VISIBLE
            CallLogger.logDebug(this, "setSecondaryInfoVisible: secondaryHeight = $secondaryHeight")
            // For example, when showing a 120 px view with startBelow set, it starts at 120 and
            // slides to 0.
            secondaryInfo.translationY = if (startBelow) secondaryHeight.toFloat() else 0f
            secondaryInfo
                .animate()
                .setInterpolator(AnimUtils.INTERPOLATOR)
                .setDuration(fragment.videoAnimationDuration.toLong())
                .translationY(if (hide) secondaryHeight.toFloat() else 0f)
                .setListener(VisibilityAnimatorListener(secondaryInfo, hide))
                .start()
            for (listener in InCallPresenter.getInstance().layoutListeners) {
                listener.onLayoutChanged()
            }
        }
        // Returning true lets the current draw go ahead.
        return true
    }

    /**
     * Shows the view when the animation starts or hides it when the animation ends.
     */
    class VisibilityAnimatorListener(private val view: View, private val hide: Boolean) :
        AnimatorListenerAdapter() {
        /**
         * The view was set GONE before a hide animation, so it is shown again to make the slide
         * visible.
         */
        override fun onAnimationStart(animation: Animator) {
            if (hide) {
                view.visibility = View.VISIBLE
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            if (hide) {
                view.visibility = View.GONE
            }
        }
    }
}
