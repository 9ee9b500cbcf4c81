package listeners

import androidx.activity.ComponentActivity
import hooks.ActivityCreatedListener
import ui.base.HiltBaseActivity

// Kind 1: the SIM ringtones and ringtone screens are injected once they are created.
class ActivityCreatedRelay(private val target: Any, private val kind: Int) : ActivityCreatedListener {
    override fun onActivityCreated(activity: ComponentActivity) {
        (target as HiltBaseActivity).inject()
    }
}
