/*
 * Runnable that calls the activity's handleCallAction for the held call's id with true.
 * RunnableTask case 0 makes the same call with false.
 */
package app.incallui.callbacks

import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity

class CallEndDelayedRunnable(
    private val activity: MainCallActivity,
    private val callItem: CallItem
) : Runnable {
    override fun run() {
        activity.handleCallAction(
            callItem.id,
            true
        )
    }
}
