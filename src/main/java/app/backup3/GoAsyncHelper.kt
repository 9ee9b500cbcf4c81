/*
 * Runs a suspend block on Dispatchers.Default for a BroadcastReceiver, and uses goAsync to keep
 * the broadcast open until the block ends.
 */
package app.backup3

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object GoAsyncHelper {

    @JvmStatic
    fun runAsync(
        receiver: BroadcastReceiver,
        block: suspend CoroutineScope.() -> Unit,
    ) {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val pendingResult = receiver.goAsync()
        scope.launch {
            try {
                block()
            } finally {
                pendingResult.finish()
            }
        }
    }
}
