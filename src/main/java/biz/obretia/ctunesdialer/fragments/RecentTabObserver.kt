/*
 * Adapts a Kotlin function into a lifecycle Observer, forwarding each changed value to it.
 */
package biz.obretia.ctunesdialer.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class RecentTabObserver(val function: Function1<Any?, Unit>): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function1<Any?, Unit> {
        return function
    }

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    /**
     * Equality and hashCode both depend only on the wrapped function. A new wrapper around the
     * same function therefore compares equal to one that is already registered.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
