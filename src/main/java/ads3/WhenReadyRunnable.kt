/*
 * Runs onReady when the ads SDK is initialized, or onFallback when fallback is enabled. Otherwise
 * it adds a pending request to AdsInitialization.pendingRequests and registers an observer on the
 * owner's lifecycle. If the owner is already destroyed, nothing runs and nothing is queued.
 */
package ads3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zenvovo.phoneapp.utils.advertisment.AdsInitialization
import kotlin.jvm.internal.Ref

class WhenReadyRunnable(
        private val owner: LifecycleOwner?,
        private val onReady: () -> Unit,
        private val onFallback: () -> Unit) : Runnable {

    override fun run() {
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return

        when {
            AdsInitialization.isInitialized -> onReady()

            AdsInitialization.isFallbackEnabled -> onFallback()

            else -> {
                // The Ref holder lets the observer be created before the request it refers to
                // exists. The element is assigned on the next line.
                val pending = Ref.ObjectRef<AdsInitialization.PendingAdRequest>()
                val observer = AdsInitialization.PendingObserver(pending)
                pending.element = AdsInitialization.PendingAdRequest(owner, observer, onReady, onFallback)

                // The list is changed while holding a lock on the AdsInitialization object.
                synchronized(AdsInitialization) { AdsInitialization.pendingRequests.add(pending.element) }

                // With a null owner, the request is queued but no observer is registered.
                owner?.lifecycle?.addObserver(observer)
            }
        }
    }
}
