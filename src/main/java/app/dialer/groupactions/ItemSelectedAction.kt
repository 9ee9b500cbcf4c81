/*
 * Handles a choice from the account picker: index selects the ContactSource in items, and
 * CreateGroupTask then runs in the background with that source and groupName; an index outside
 * items throws.
 */
package app.dialer.groupactions

import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import models.ContactSource
import utils.ViewUtils

class ItemSelectedAction(
  private val items: ArrayList<ContactSource>,
  private val fragment: GroupsFragment,
  private val groupName: String
) : Function1<Int, Unit> {
  override fun invoke(index: Int) {
    val contactSource = items.get(index)
    ViewUtils.runInBackground(CreateGroupTask(fragment, groupName, contactSource))
  }
}
