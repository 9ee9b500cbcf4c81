package app.incall.ui

import android.view.View
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter

/** The conference manager's back arrow: closes the manager, back to the call screen. */
class CloseClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        InCallPresenter.getInstance().setManageConferenceVisible(false)
    }
}
