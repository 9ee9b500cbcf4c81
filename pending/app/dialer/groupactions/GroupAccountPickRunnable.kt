/*
 * Chooses how to create a group named groupName from the number of accounts found. With one
 * account it runs CreateGroupTask in the background with the ContactSource from ju.t_2.y(items),
 * and with several it opens AccountPickerDialog, whose choice goes to ItemSelectedAction.
 */
package app.dialer.groupactions

import accounts.AccountPickerDialog
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import models.ContactSource
import utils.ViewUtils

class GroupAccountPickRunnable(
  private val accounts: ArrayList<String>,
  private val fragment: GroupsFragment,
  private val groupName: String,
  private val items: ArrayList<ContactSource>
) : Runnable {
  override fun run() {
    if (accounts.isEmpty()) {
      // When the fragment has no activity, nothing is shown and no group is created.
      fragment.activity?.let { ViewUtils.showToast(it, fragment.getString(R.string.no_account_found)) }
    } else {
      if (accounts.size == 1) {
        val contactSource: ContactSource = ju.t_2.y(items)
        ViewUtils.runInBackground(CreateGroupTask(fragment, groupName, contactSource))
      } else {
        AccountPickerDialog(
          fragment.requireActivity(),
          accounts,
          ItemSelectedAction(items, fragment, groupName)
        )
      }
    }
  }
}
