package app.incall.ui

import android.view.View
import com.zenvovo.phoneapp.data.model.CallStatus

/** Shows the caller's call status (emoji and text) on the caller card, or hides the status card when there is none. */
class CallStatusCallback(private val fragment: CallCardFragment) : ObservedValueCallback {
    override fun invoke(value: Any?) {
        val status = value as? CallStatus
        val card = fragment.callStatusCard ?: return
        if (status == null || (status.status.isBlank() && status.emoji.isBlank())) {
            card.visibility = View.GONE
            return
        }
        fragment.emojiView?.text = status.emoji
        fragment.emojiView?.visibility = if (status.emoji.isBlank()) View.GONE else View.VISIBLE
        fragment.statusView?.text = status.status
        card.visibility = View.VISIBLE
    }
}
