// Stands in for androidx.hilt:hilt-work's WorkerAssistedFactory, which no registry here serves: creates one kind of
// worker with its dependencies (the app's component writes one per worker).
package androidx.hilt.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface WorkerAssistedFactory<T : ListenableWorker> {
    fun create(appContext: Context, parameters: WorkerParameters): T
}
