/*
 * Wraps a one-argument function as a LiveData Observer whose equality and hash follow that
 * function. Two adapters around the same function therefore count as equal, so either can match
 * the other when an observer is looked up.
 */
package com.zenvovo.phoneapp.ui.activities.background

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    /**
     * Equal to any observer that is also a FunctionAdapter with an equal delegate, not just to
     * this class.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            return function == other.functionDelegate
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
