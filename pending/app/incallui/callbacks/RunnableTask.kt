/*
 * Runnable that branches on id. Case 0 calls handleCallAction for the call with false. Any other
 * id passes the VideoFrameProcessingException to effect.e.b.
 */
package app.incallui.callbacks

import androidx.media3.common.VideoFrameProcessingException
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity

class RunnableTask(
    private val id: Int, private val with: Any, private val extra: Any
) : Runnable {
    override fun run() {
        when (id) {
            0 -> {
                val activity = with as MainCallActivity
                val callItem = extra as CallItem

                activity.handleCallAction(callItem.id, false)
            }
            else -> {
                // Both casts happen at run time, so mismatched arguments fail only when the task
                // runs.
                val effect = with as androidx.media3.effect.m_2
                val exception = extra as VideoFrameProcessingException
                effect.e.b(exception)
            }
        }
    }
}
