/*
 * Adds the picked contacts to the open group, then schedules a group refresh on the UI thread.
 */
package app.dialer.groupactions

import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment
import models.ContactInfo
import java.util.ArrayList

class AddContactsTask(
    val fragment: GroupDetailFragment,
    val contacts: ArrayList<Any?>,
) : () -> Unit {
    override fun invoke() {
        // group must be non-null here. A fragment with no activity skips the refresh.
        fragment.getContactsHelper().addContactsToGroup(contacts as ArrayList<ContactInfo?>, fragment.group!!.id)
        fragment.activity?.runOnUiThread(GroupRefreshRunnable(fragment, 0))
    }
}
