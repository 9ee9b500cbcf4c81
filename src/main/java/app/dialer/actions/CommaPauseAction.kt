/*
 * Callable action that adds a comma pause to the dialer input, passing the fragment's dial button
 * as the view.
 */
package app.dialer.actions

import biz.obretia.callingtunes.modules.dialer.fragments.DialerFragment

class CommaPauseAction(val fragment: DialerFragment) : Function0<Unit> {

    override fun invoke() {
        val f = fragment
        f.appendDigit(',', f.binding.dialButton)
    }
}
