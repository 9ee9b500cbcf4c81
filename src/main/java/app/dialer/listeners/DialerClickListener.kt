package app.dialer.listeners

import android.view.View
import app.aftercall2.VoicemailFragment

class DialerClickListener(private val target: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            // index 0 (the main screen's filter icon: the recents' call filter or the contact-source filter) is
            // inline in DialerActivityv2.setupSearchBar
            else -> {
                (target as VoicemailFragment).cancelAutoRedial()
            }
        }
    }
}
