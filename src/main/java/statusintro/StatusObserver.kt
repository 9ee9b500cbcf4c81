package statusintro

import com.zenvovo.phoneapp.data.model.CallStatus
import com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro

// Shows one's own status on the call-status screen, as the server returned it or as the status sheet saved it;
// without one (or not verified) the sample statuses keep cycling.
class StatusObserver(private val intro: CallStatusIntro, private val kind: Int) : (CallStatus?) -> Unit {
    override fun invoke(status: CallStatus?) {
        intro.lastStatus = status
        if (status == null || !intro.appPrefs().isLoggedIn()) return
        intro.binding.statusEmoji.text = status.emoji
        intro.binding.statusText.text = status.status
    }
}
