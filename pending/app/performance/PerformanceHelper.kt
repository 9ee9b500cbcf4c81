/*
 * Holds small static helpers. mapToStep turns indexes 0 to 5 into steps 1 to 6, and
 * buildConsoleUrl builds a Firebase console performance link. The two zza overrides forward to
 * library calls. dispatchResume reads a stored state, turns it into a Result and resumes a
 * continuation with it.
 */
package app.performance

import android.os.IBinder
import com.google.android.gms.ads.internal.util.client.zzq
import com.google.android.gms.internal.ads.zzbzv
import com.google.android.gms.internal.measurement.zzng
import hv.d0_2
import hv.m_2
import hv.v2_2
import kotlin.coroutines.Continuation
import mv.c0_2
import mv.h
import oe.i1_2

object PerformanceHelper:i1_2, zzq {
    @JvmStatic
    fun mapToStep(i: Int): Int {
        // Example: 3 gives 4. Any value outside 0 to 5, including negatives, falls back to 1, the
        // same as 0.
        return when (i) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            else -> 1
        }
    }
    /**
     * Neither id is checked, so a null projectId or appId is appended as the text "null".
     */
    @JvmStatic
    fun buildConsoleUrl(projectId: String?, appId: String?):String=
        StringBuilder().append("https://console.firebase.google.com/project/")
            .append(projectId).append("/performance/app/android:")
            .append(appId).toString()


    override fun zza(): Any {
        return zzng.zzas()
    }
    override fun zza(p0: Any?): Any? {
        // A null p0 or a p0 that is not an IBinder makes the cast throw before zzbzv.zza runs.
        return zzbzv.zza(p0 as IBinder)
    }

    // Resumes the continuation with this task's result; when undispatched, the thread context is restored afterwards.
    @JvmStatic
    fun m_2<*>.dispatchResume(continuation: Continuation<Any?>, useMode: Boolean) {
        val state = m_2.g.get(this)
        val exception = e(state)
        // A non-null exception from e(state) takes priority, and g(state) is read only when there
        // is none.
        val result: Result<Any?> = if (exception != null) Result.failure(exception) else Result.success(g(state))
        if (useMode) {
            (continuation as h<Any?>).e.let { countUp ->
                val context = countUp.context
                val oldValue = c0_2.c(context, continuation.g)
                // When c0_2.c returns c0_2.a_5, no d0_2.c call is made and coroutine stays null.
                val coroutine: v2_2? = if (oldValue !== c0_2.a_5) d0_2.c(countUp, context, oldValue) else null
                try {
                    countUp.resumeWith(result)
                    Unit
                } finally {
                    // This runs even if resumeWith throws. The old value goes back through c0_2.a
                    // unless a non-null coroutine's f0() returns false.
                    if (coroutine == null || coroutine.f0()) {
                        c0_2.a(context, oldValue)
                    }
                }
            }
        } else {
            continuation.resumeWith(result)
        }
    }

}
