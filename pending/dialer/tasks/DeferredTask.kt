/*
 * Runs one of two deferred actions chosen by kind, casting owner and rawArgs to the types that
 * branch expects. Kind 0 passes an app id and event object to AppEventsHandler unless CrashGuard
 * has it marked; any other kind passes a position to RecentlyDeletedActivity's adapter, then
 * updates the selection mode or title.
 */
package dialer.tasks

import com.zenvovo.phoneapp.modules.dialer.activities.RecentlyDeletedActivity
import app.adapters.CallLogAdapter
import crash.guard.CrashGuard

class DeferredTask(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val rawArgs: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Skipped while the handler class is marked as crashing
                val appId = owner as String
                val obj = rawArgs as com.facebook.appevents.d_2
                if (CrashGuard.isReported(AppEventsHandler::class.java)) return
                try {
                    AppEventsHandler.instance.handle(appId, obj)
                } catch (t: Throwable) {
                    // Any Throwable from the handler is reported to CrashGuard instead of
                    // propagating out of run.
                    CrashGuard.reportCrash(AppEventsHandler::class.java, t)
                }
            }

            else -> {
                val activity = owner as RecentlyDeletedActivity
                val action = rawArgs as CallLogAdapter.CallAction.AtPosition
                activity.recentAdapter.s(action.position)
                // An empty adapter with selection mode on turns selection mode off; otherwise only
                // the title refreshes. The == true check treats a null value as off.
                if (activity.recentAdapter.countItems() == 0 && activity.viewModel.selectionMode.d() == true) {
                    activity.setSelectionMode(false)
                } else {
                    activity.updateTitle()
                }
            }
        }
    }
}
