package app.backup3

import androidx.lifecycle.viewModelScope
import app.groups.ContactGroup
import utils.ViewUtils
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind selects the action: 1 group deletion, otherwise permanent deletion of recently deleted calls
// (kind 0, the backup zip progress, is now an inline lambda in BackupWorker)
class ClickHandler public constructor(val kind: Int, val target: Any?, val extra: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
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
            // the other kind (permanent deletion of recently deleted calls) is RecentlyDeletedActivity.deletePermanently
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
