package receivers

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// Runs a receiver's work off the main thread: keeps the broadcast alive (goAsync) until the block has finished.
object GoAsync {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun run(receiver: BroadcastReceiver, block: suspend CoroutineScope.() -> Unit) {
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
