/*
 * Exposes deleted call-log entries as LiveData, starting empty, and begins loading them from the
 * repository as soon as the ViewModel is built.
 */
package app.dialer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import models.RecentCall
import com.zenvovo.phoneapp.data.repo.RecentlyDeletedCallLogRepo

class RecentlyDeletedViewModel(
    val recentlyDeletedCallLogRepo: RecentlyDeletedCallLogRepo
) : ViewModel() {

    val deletedLogs = MutableLiveData<List<RecentCall>>(emptyList())
    val loading = MutableLiveData(false)

    init {
        refreshDeletedLogs()
    }
}
