/*
 * Restarts the adapter's lookup work: clears the lookup queue unless the shared flag records a
 * cancel, resets the flag, signals a refresh, then processes the queue on the IO dispatcher.
 */
package app.adapters

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListRefreshCoroutine(
    private val cancelled: AtomicReference<Boolean?>,
    private val adapter: CallLogAdapter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (cancelled.get() != true) {
            adapter.lookupQueue.clear()
        }
        cancelled.set(false)
        adapter.refreshSignal.trySend(Unit)
        withContext(Dispatchers.IO) {
            adapter.processLookupQueue()
        }
    }
}
