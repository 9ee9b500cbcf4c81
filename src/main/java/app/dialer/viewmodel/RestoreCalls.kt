package app.dialer.viewmodel

import androidx.lifecycle.viewModelScope
import models.RecentCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun RecentlyDeletedViewModel.restoreCalls(selectedCalls: ArrayList<RecentCall>) {
    viewModelScope.launch(Dispatchers.IO) {
        try {
            val ids = selectedCalls
                .flatMap { rc -> rc.groupedCallIds + listOf(rc.id) }
                .distinct()

            recentlyDeletedCallLogRepo.restoreFromTrash(ids)

            val grouped = recentlyDeletedCallLogRepo.getGroupedDeletedLogs()
            deletedLogs.postValue(grouped)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
