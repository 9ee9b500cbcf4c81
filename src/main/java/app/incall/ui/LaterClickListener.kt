package app.incall.ui

import androidx.lifecycle.Observer
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter

/** Closes the conference manager when the call screen has no call left or a new call rings (the answer area shows). */
class LaterClickListener(private val fragment: ConferenceManagerFragment) : Observer<CallItem?> {
    override fun onChanged(value: CallItem?) {
        if (fragment.isAdded && (value == null || value.callState.isRinging)) {
            InCallPresenter.getInstance().setManageConferenceVisible(false)
        }
    }
}
