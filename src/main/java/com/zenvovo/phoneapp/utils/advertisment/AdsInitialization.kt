package com.zenvovo.phoneapp.utils.advertisment

import ads3.WhenReadyRunnable
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.MobileAds
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

// Gate for every ad request: the ads SDK is started once in the background (initAsync); requests made before it is
// ready wait here (dropped when their screen is destroyed) and run once it is, or take their fallback when starting
// the SDK did not finish in time.
object AdsInitialization {

    private const val INIT_TIMEOUT_MS = 10_000L

    @Volatile
    var isInitialized: Boolean = false
        private set

    @Volatile
    var isFallbackEnabled: Boolean = false
        private set

    val pendingRequests: MutableList<PendingAdRequest> = mutableListOf()

    private val started = AtomicBoolean(false)
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    class PendingAdRequest(
        val owner: LifecycleOwner?,
        val observer: LifecycleObserver,
        val onReady: () -> Unit,
        val onFallback: () -> Unit,
    )

    // Drops a waiting request when the screen that made it is destroyed.
    class PendingObserver(private val pending: Ref.ObjectRef<PendingAdRequest>) : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            synchronized(AdsInitialization) { pendingRequests.remove(pending.element) }
        }
    }

    // Runs onReady once the ads SDK is ready, onFallback if it could not be started; nothing once owner is destroyed.
    fun whenReady(owner: LifecycleOwner?, onFallback: () -> Unit, onReady: () -> Unit) {
        mainHandler.post(WhenReadyRunnable(owner, onReady, onFallback))
    }

    fun initAsync(context: Context) {
        if (!started.compareAndSet(false, true)) return
        val appContext = context.applicationContext
        mainHandler.postDelayed({
            if (!isInitialized) {
                isFallbackEnabled = true
                flush(ready = false)
            }
        }, INIT_TIMEOUT_MS)
        Thread {
            MobileAds.initialize(appContext) {
                mainHandler.post {
                    isInitialized = true
                    isFallbackEnabled = false
                    flush(ready = true)
                }
            }
        }.start()
    }

    private fun flush(ready: Boolean) {
        val requests = synchronized(this) {
            pendingRequests.toList().also { pendingRequests.clear() }
        }
        requests.forEach { request ->
            request.owner?.lifecycle?.removeObserver(request.observer)
            if (request.owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return@forEach
            if (ready) request.onReady() else request.onFallback()
        }
    }
}
