package app.dialer.groupactions

import models.SortableContact
import utils.ViewUtils
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import com.zenvovo.phoneapp.ui.activities.background.AddCategories

class GroupSearchHandler(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val f = target as GroupsFragment
                val sortableContactList = p1 as List<SortableContact>
        
        if (f.searchQuery.isEmpty()) {
            f.adapter.updateItems(sortableContactList)
            f.setContentVisible(sortableContactList.isEmpty())
        } else {
            val data = f.viewModel.groups.value.orEmpty().filter {
                it.name.contains(f.searchQuery, ignoreCase = true)
            }
            f.adapter.updateItems(data)
            f.setContentVisible(data.isEmpty())
        }
            }
            else -> {
                val activity = target as AddCategories
        ViewUtils.showToast(activity, activity.getString(R.string.added))
        activity.finish()
            }
        }
        return Unit
    }
}
