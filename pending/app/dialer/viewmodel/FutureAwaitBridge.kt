package app.dialer.viewmodel

import android.os.IBinder
import com.google.android.gms.ads.internal.client.zzci
import com.google.android.gms.ads.internal.util.client.zzq
import com.google.android.gms.internal.measurement.zzpn
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine
import oe.i1_2
import u.e_2
import u.g_2
import xg.o_2

/**
 * Helpers for awaiting a future from a coroutine and for wrapping an ad
 * preloader creator binder.
 */
object FutureAwaitBridge : i1_2, zzq {
    @JvmStatic
    suspend fun awaitListenableFuture(future: o_2<*>): Any? {
        try {
            if (future.isDone) return e_2.g(future)
        } catch (e: ExecutionException) {
            throw e.cause!!
        }
        return suspendCancellableCoroutine { cont ->
            future.addListener({ cont.resumeWith(runCatching { try { future.get() } catch (e: ExecutionException) { throw e.cause!! } }) }, g_2.INSTANCE)
            cont.invokeOnCancellation { future.cancel(false) }
        }
    }

    override fun zza(): Any = zzpn.zzd()

    /**
     * Wraps the binder as a [zzci]; returns null when there is no binder.
     */
    override fun zza(value: Any?): Any? {
        val binder = value as IBinder?
        if (binder == null) return null
        val iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdPreloaderCreator")
        return if (iInterface is zzci) iInterface else zzci(binder)
    }
}

/** Returns the last element reached when stepping from [first] towards [last] by [period]. */
fun progressionLastElement(first: Int, last: Int, period: Int): Int {
    val floorMod: (Int, Int) -> Int = { value, base -> (value % base).let { if (it < 0) it + base else it } }
    return if (period > 0) {
        if (first < last) last - floorMod(floorMod(last % period, period) - floorMod(first % period, period), period) else last
    } else if (period < 0) {
        if (first > last) last + floorMod(floorMod(first % -period, -period) - floorMod(last % -period, -period), -period) else last
    } else throw IllegalArgumentException("Step is zero.")
}
