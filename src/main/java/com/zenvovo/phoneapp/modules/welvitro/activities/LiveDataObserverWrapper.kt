/*
 * Presents a ProfileUpdateCallback as a LiveData Observer, forwarding each value unchanged.
 * Equality and hashing go through the wrapped callback, so wrappers around one callback match.
 */
package com.zenvovo.phoneapp.modules.welvitro.activities

import androidx.lifecycle.Observer
import app.welvitro.ui.ProfileUpdateCallback
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverWrapper(private val callback: ProfileUpdateCallback) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        return callback.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter compares equal when its delegate equals this
        // callback, whatever its class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return callback == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashing the callback keeps hashCode consistent with equals.
        return callback.hashCode()
    }
}
