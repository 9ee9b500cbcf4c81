package app.dialer.groupactions

import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import models.SortableContact

// Shows the group's members (the group detail screen)
class GroupMembersAction(
  private val fragment: GroupsFragment,
  private val group: SortableContact
) : Function0<Unit> {
  override fun invoke() {
    fragment.openGroupDetail(group)
  }
}
