package app.dialer.groupactions

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import models.SortableContact

class GroupsFragmentDialogAction(
  private val fragment: GroupsFragment,
  private val group: SortableContact
) : Function0<Unit> {
  override fun invoke() {
    val context = fragment.requireContext()
    val content = GroupDialogContent(0, fragment, group)
    val builder = lf.b_2(context, R.style.MaterialAlertDialog_rounded)
    builder.a.m = false
    content.invoke(builder)
    builder.create().show()
  }
}
