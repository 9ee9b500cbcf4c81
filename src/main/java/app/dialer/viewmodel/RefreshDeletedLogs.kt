/*
 * Loads grouped deleted call logs on the IO dispatcher and publishes them through deletedLogs.
 */
package app.dialer.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun RecentlyDeletedViewModel.refreshDeletedLogs() {
    viewModelScope.launch(Dispatchers.IO) {
        try {
            val grouped = recentlyDeletedCallLogRepo.getGroupedDeletedLogs()
            // postValue is required because this runs off the main thread.
            deletedLogs.postValue(grouped)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
