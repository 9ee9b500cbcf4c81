/*
 * Adapts an ObservedValueCallback to a lifecycle Observer, forwarding each value, and bases
 * equality and hashing on the wrapped callback, so two adapters of the same callback compare
 * equal.
 */
package app.incall.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: ObservedValueCallback) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = function.hashCode()
}
