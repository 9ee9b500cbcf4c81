/*
 * Adapts a function into a LiveData Observer that passes each changed value to it, with equality
 * and hashing taken from the wrapped function, so two wrappers around one function compare equal.
 */
package biz.obretia.callingtunes.modules.dialer.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallHistoryObserver (val dispatch: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        dispatch.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return dispatch == other.functionDelegate
        }
        return false
    }

    override fun hashCode() = dispatch.hashCode()

    override fun getFunctionDelegate(): Function<*> = dispatch
}
