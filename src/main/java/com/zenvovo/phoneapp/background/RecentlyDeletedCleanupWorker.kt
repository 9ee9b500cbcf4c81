/*
 * Runs as a Hilt-injected WorkManager job that asks RecentlyDeletedCallLogRepo to purge expired
 * trash on the IO dispatcher.
 */
package com.zenvovo.phoneapp.background

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.zenvovo.phoneapp.data.repo.RecentlyDeletedCallLogRepo
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class RecentlyDeletedCleanupWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val recentlyDeletedCallLogRepo: RecentlyDeletedCallLogRepo
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            recentlyDeletedCallLogRepo.purgeExpiredTrash()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Success is returned even when the purge threw, so WorkManager records the run as
        // finished and does not retry; the exception is only printed.
        Result.success()
    }
}
