/*
 * Lets Hilt's assisted worker factory build a CallLogNotificationWork, passing the context and
 * parameters through unchanged.
 */
package app.di

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.zenvovo.phoneapp.modules.missedcall.CallLogNotificationWork

class CallLogNotificationWorkerFactory: WorkerAssistedFactory<ListenableWorker> {
    override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
        // Each call builds a new worker, and nothing is cached.
        return CallLogNotificationWork(appContext, params)
    }
}
