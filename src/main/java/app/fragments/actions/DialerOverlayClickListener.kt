package app.fragments.actions

import android.view.View
import androidx.fragment.app.Fragment
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2

// The recents tab's dial-pad button: the main screen shows the dial pad over the tabs.
class DialerOverlayClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as? DialerActivityv2)?.showDialerOverlay()
    }
}
