package listeners

import androidx.activity.ComponentActivity
import app.ringtone.BaseSimRingtonesActivity
import hooks.ActivityCreatedListener

// Kind 1: the SIM ringtones screen is injected once it is created.
class ActivityCreatedRelay(private val target: Any, private val kind: Int) : ActivityCreatedListener {
    override fun onActivityCreated(activity: ComponentActivity) {
        (target as BaseSimRingtonesActivity).inject()
    }
}
