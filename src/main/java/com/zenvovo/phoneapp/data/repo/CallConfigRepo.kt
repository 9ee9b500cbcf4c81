/*
 * Wraps a call screen config DAO: exposes its tracked list as LiveData, timestamps and inserts
 * configs in the background, and forwards suspend deletes of all configs or one by id.
 */
package com.zenvovo.phoneapp.data.repo

import androidx.lifecycle.LiveData
import app.data.dao.CallScreenConfigDao
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CallConfigRepo(
    private val dataSource: CallScreenConfigDao,
) {

    val allOldCallConfig: LiveData<List<CallScreenConfig>>?
        get() = dataSource?.configTracker as LiveData<List<CallScreenConfig>>?

    fun addOldCallConfig(callScreenConfig: CallScreenConfig) {
        // Stamped before launching, so the stored row carries this time.
        callScreenConfig.lastUpdatedOn = System.currentTimeMillis()
        // Returns at once, so callers cannot await the insert.
        GlobalScope.launch { dataSource?.insertConfig(callScreenConfig) }
    }

    suspend fun clearOldCallConfig() {
        dataSource?.deleteAllConfigs()
    }

    suspend fun removeFromCallConfig(id: Int) {
        dataSource?.deleteConfigById(id)
    }
}
