package biz.obretia.callingtunes.modules.dialer.activities

import androidx.lifecycle.Observer
import com.zenvovo.phoneapp.data.repo.RepoDispatchFunction
import kotlin.jvm.internal.FunctionAdapter

class CallHistoryObserver (val dispatch: RepoDispatchFunction) : Observer<Any?>, FunctionAdapter {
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

    override val functionDelegate: Function<*>
        get() = dispatch
}
