/*
 * Forwards call data update signals to CallInfoCollector while the activity is started.
 */
package app.incallui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.aftercall.CallDataRepository
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity

suspend fun MainCallActivity.listenForBackground() {
    // Collection is cancelled when the activity stops and starts again on the next start.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        CallDataRepository.obretiaUpdated.collect(CallInfoCollector(this@listenForBackground))
    }
}
