package app.backup3

import androidx.lifecycle.viewModelScope
import app.analytics.Database
import app.data.dao.RecentlyDeletedCallLogDaoImpl
import app.ui.fragment.AnalyticsEvent
import com.zenvovo.phoneapp.R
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
            // the other kind (restoring recently deleted calls) is RecentlyDeletedActivity.restore
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
