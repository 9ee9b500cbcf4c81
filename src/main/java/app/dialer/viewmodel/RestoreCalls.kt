/*
 * Restores selected trashed calls in the background, tells recents listeners by local broadcast,
 * then reloads the deleted list.
 */
package app.dialer.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.zenvovo.phoneapp.AppClass
import models.RecentCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.ViewUtils

fun RecentlyDeletedViewModel.restoreCalls(selectedCalls: ArrayList<RecentCall>) {
    viewModelScope.launch(Dispatchers.IO) {
        try {
            // A grouped row stands for several calls, so its grouped ids and its own id are all
            // restored; distinct drops repeats.
            val ids = selectedCalls
                .flatMap { rc -> rc.groupedCallIds + listOf(rc.id) }
                .distinct()

            recentlyDeletedCallLogRepo.restoreFromTrash(ids)
            AppClass.instance?.let { ViewUtils.getLocalBroadcastManager(it).sendBroadcast(Intent("RECENTS_UPDATED")) }

            // Reloading makes the restored calls drop out of the shown list.
            val grouped = recentlyDeletedCallLogRepo.getGroupedDeletedLogs()
            deletedLogs.postValue(grouped)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
