/*
 * Runs once on the next layout pass: it unregisters itself, then reads the fragment's secondary
 * call info visibility when the dialpad is hidden.
 */
package app.incall.ui

import android.view.ViewGroup
import android.view.ViewTreeObserver

class GlobalLayoutCallback(
    private val observer: ViewTreeObserver,
    private val layout: ViewGroup,
    private val fragment: CallCardFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        (if (!observer.isAlive) layout.viewTreeObserver else observer).removeOnGlobalLayoutListener(this)
        if (!fragment.mDialpadShowing) {
            fragment.secondaryCallInfo!!.isShown
        }
    }
}
