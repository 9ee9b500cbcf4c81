/*
 * Runnable that, when run, asks its DialerFragment to show the dialer panel.
 */
package biz.obretia.callingtunes.modules.dialer.fragments

import android.view.View

class DialerPanelRunnable(private val view: View, private val fragment: DialerFragment) : Runnable {
    override fun run() {
        fragment.showDialerPanel()
    }
}
