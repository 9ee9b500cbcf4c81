// Stands in for androidx.hilt:hilt-work's HiltWorkerFactory, which no registry here serves: WorkManager's worker
// factory that builds a worker through the factory registered under the worker's class name; for any other class
// it returns null so that WorkManager falls back to its default (reflective) creation.
package androidx.hilt.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

class HiltWorkerFactory(
    private val workerFactories: Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val factoryProvider = workerFactories[workerClassName] ?: return null
        return factoryProvider.get().create(appContext, workerParameters)
    }
}
