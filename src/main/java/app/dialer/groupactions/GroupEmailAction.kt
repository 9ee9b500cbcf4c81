package app.dialer.groupactions

import android.content.Intent
import android.net.Uri
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import models.SortableContact
import utils.ViewUtils

// Writes an email to the group's members (their email addresses)
class GroupEmailAction(
  private val fragment: GroupsFragment,
  private val group: SortableContact
) : Function0<Unit> {
  override fun invoke() {
    val activity = fragment.activity ?: return
    val emails = fragment.findGroupsContaining(group).flatMap { it.emails }.map { it.value }.filter { it.isNotBlank() }
    if (emails.isEmpty()) {
      ViewUtils.showToast(activity, fragment.getString(R.string.no_contacts))
      return
    }
    try {
      activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emails.joinToString(","))))
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
