package app.dialer.viewmodel

import androidx.lifecycle.viewModelScope
import models.RecentCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun RecentlyDeletedViewModel.permanentlyDeleteCalls(selectedCalls: ArrayList<RecentCall>) {
    viewModelScope.launch(Dispatchers.IO) {
        try {
            // Collect the ids of each selected call and of the calls grouped with it
            val ids = selectedCalls
                .flatMap { rc -> rc.groupedCallIds + listOf(rc.id) }
                .distinct()

            recentlyDeletedCallLogRepo.deleteTrashPermanently(ids)

            // Re-fetch grouped trash
            val grouped = recentlyDeletedCallLogRepo.getGroupedDeletedLogs()
            deletedLogs.postValue(grouped)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
