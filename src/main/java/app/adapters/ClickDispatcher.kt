package app.adapters

import android.view.View
import app.aftercall2.VoicemailFragment
import calls.ContactCallHelper

// Clicks of the unanswered-call screen: kind 1, its message button, opens the messaging app on the number.
class ClickDispatcher(private val kind: Int, private val first: Any, private val second: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> ContactCallHelper.sendMessage((second as VoicemailFragment).requireActivity(), first as String)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
