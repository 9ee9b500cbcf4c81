/*
 * Handles a menu click by calling onEndAcceptClicked only when the owner's current call matches,
 * and always reports the click handled.
 */
package app.handlers

import android.view.MenuItem

class FirstMenuClickListener(private val owner: CallOverlayFragment) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(it: MenuItem): Boolean {
        if (owner.isCurrentCallMatching) {
            owner.actionListener?.onEndAcceptClicked()
        }
        return true
    }
}
