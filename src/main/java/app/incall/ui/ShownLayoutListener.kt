/*
 * One-shot global layout listener for a CallCardFragment: on a layout pass while the observer is
 * alive, it unregisters itself and, if the dialpad is not showing, sets up the call buttons
 * fragment.
 */
package app.incall.ui

import android.view.ViewTreeObserver

class ShownLayoutListener(val fragment: CallCardFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        with(fragment) {
            val observer = secondaryCallInfo!!.viewTreeObserver
            if (!observer.isAlive)
                return
            observer.removeOnGlobalLayoutListener(this@ShownLayoutListener)
            mDialpadShowing = mDialpadShowing
            if (!mDialpadShowing)
                secondaryCallInfo!!.isShown
            if (!mDialpadShowing) setupCallButtonsFragment()
        }
    }
}
