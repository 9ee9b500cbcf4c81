package app.incallui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.aftercall.AfterCallStore
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity

suspend fun MainCallActivity.listenForBackground() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        AfterCallStore.callInfo.collect(CallInfoCollector(this@listenForBackground))
    }
}
