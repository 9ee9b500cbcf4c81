/*
 * Forwards a menu item click to the owner's answer action, but only when its current call matches.
 */
package app.handlers

import android.view.MenuItem

class SecondMenuClickListener(private val owner: CallOverlayFragment) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(it: MenuItem): Boolean {
        if (owner.isCurrentCallMatching) {
            owner.actionListener?.onAnswerClicked()
        }
        // The click is always reported as handled, even when nothing was forwarded.
        return true
    }
}
