package hooks

import androidx.activity.ComponentActivity

// What the decompiled Hilt bases register to be injected when the activity is created (Hilt's context-available
// listener, see ui.base.HiltBaseActivity.addActivityCreatedListener).
fun interface ActivityCreatedListener {
    fun onActivityCreated(activity: ComponentActivity)
}
