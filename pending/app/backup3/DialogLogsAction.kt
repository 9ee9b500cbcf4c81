package app.backup3

import androidx.lifecycle.viewModelScope
import app.analytics.Database
import app.data.dao.RecentlyDeletedCallLogDaoImpl
import app.ui.fragment.AnalyticsEvent
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.RecentlyDeletedActivity
import utils.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind selects the action: 1 bulk insert, otherwise restore of recently deleted calls
// (kind 0, the backup upload progress, is now an inline lambda in BackupWorker)
class DialogLogsAction public constructor(val kind: Int, val target: Any?, val extra: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                val dao = target as RecentlyDeletedCallLogDaoImpl
                val list = extra as List<*>
                val connection = p1 as Database
                dao.insertAll.execute(connection, list)
                return Unit
            }
            else -> {
                val activity = target as RecentlyDeletedActivity
                val list = extra as ArrayList<*>
                ViewUtils.post(AnalyticsEvent("RECENTLY_DELETED_RESTORE", 1))
                val vm = activity.viewModel
                vm.viewModelScope.launch(Dispatchers.IO) {
                    vm.restore(list)
                }
                activity.setSelectionMode(false)
                return Unit
            }
        }
    }
}
