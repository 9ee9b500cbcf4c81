/*
 * Helpers that create or start a coroutine from a two-argument function taking a receiver and a
 * completion continuation; the class itself only forwards zza to zzng.zzb. Both create and start
 * branch on whether the completion's context is EmptyCoroutineContext and pick a different nu
 * wrapper for each case. intercepted passes a continuation through its interceptor when it
 * supports one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sms

import com.google.android.gms.internal.measurement.zzng

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

import oe.i1_2

open class CoroutineUtils : i1_2 {
    override fun zza(): Any? {
        return zzng.zzb()
    }

    companion object {
        @JvmStatic
        fun createCoroutineUnintercepted(
            p: Function2<Any?, Continuation<Any?>, Any?>,
            receiver: Any?,
            completion: Continuation<Any?>
        ): Continuation<*> {
            // Compiled suspend lambdas are BaseContinuationImpl and can build their own
            // continuation bound to receiver and completion, so they need no wrapper.
            if (p is BaseContinuationImpl) {
                return p.create(receiver, completion)
            } else {
                val context: CoroutineContext = completion.context
                // Any other function gets a nu wrapper, and only the non-empty case passes the
                // context along.
                if (context === EmptyCoroutineContext) {
                    return nu.b_2(p, receiver, completion)
                } else {
                    return nu.c_2(completion, context, p, receiver)
                }
            }
        }

        @JvmStatic
        fun intercepted(e: Continuation<Any?>): Continuation<Any?> {
            // Only ContinuationImpl instances can be intercepted; any other continuation is
            // returned unchanged.
            val comp = e as? ContinuationImpl
            return comp?.intercepted() ?: e
        }

        @JvmStatic
        fun startCoroutine(
            p: Function2<Any?, Continuation<Any?>, Any?>,
            receiver: Any?,
            completion: Continuation<Any?>
        ): Any? {
            val context: CoroutineContext = completion.context
            // Wrap the completion so the function can be invoked directly without interception
            val wrapperContinuation: BaseContinuationImpl = if (context === EmptyCoroutineContext) {
                nu.d_2(completion)
            } else {
                nu.e_2(completion, context)
            }
            // p runs directly on the caller's thread, and its return value goes straight back to
            // the caller.
            return p.invoke(receiver, wrapperContinuation)
        }

        const val FLAG_NONE: Int = 0
    }
}
