package app.backup3

import androidx.lifecycle.viewModelScope
import app.groups.ContactGroup
import utils.ViewUtils
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.background.BackupWorker
import com.zenvovo.phoneapp.modules.dialer.activities.RecentlyDeletedActivity
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind selects the action: 0 backup zip progress, 1 group deletion, otherwise permanent deletion of recently deleted calls
class ClickHandler public constructor(val kind: Int, val target: Any?, val extra: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = target as CoroutineScope
                val worker = extra as BackupWorker
                val progress = p1 as Int
                scope.launch {
                    worker.reportProgress(progress)
                }
                val message = worker.context.getString(R.string.creating_backup_file)
                worker.updateNotificationProgress(progress, message)
                return Unit
            }
            1 -> {
                val group = target as ContactGroup
                val fragment = extra as GroupsFragment
                val id = group.id!!
                val ch = fragment.contactsHelper
                val helper = ch
                helper.deleteGroup(id)
                val vm = fragment.viewModel
                val groupsRepository = vm.groupsRepository
                ViewUtils.post { groupsRepository.getGroups { vm.setGroups(it) } }
                return Unit
            }
            else -> {
                val activity = target as RecentlyDeletedActivity
                val list = extra as ArrayList<*>
                val vm = activity.viewModel
                vm.viewModelScope.launch(Dispatchers.IO) {
                    vm.deletePermanently(list)
                }
                activity.setSelectionMode(false)
                return Unit
            }
        }
    }
}
