/*
 * Writes the group's current title to its row in the contacts provider through a one-operation
 * update batch, then reloads the groups list.
 */
package app.dialer.groupactions

import android.content.ContentProviderOperation
import android.provider.ContactsContract
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import calls.ContactCallHelper
import models.SortableContact
import java.util.ArrayList

class UpdateGroupTitleTask(
    val fragment: GroupsFragment,
    val group: SortableContact,
) : () -> Unit {
    override fun invoke() {
        val context = fragment.contactsHelper.application
        val ops = ArrayList<ContentProviderOperation>()
        val b = ContentProviderOperation.newUpdate(ContactsContract.Groups.CONTENT_URI)
            // The selection matches on the row id, so only this one group is renamed.
            b.withSelection("_id = ?", arrayOf(group.id.toString()))
            b.withValue("title", group.title)
            ops.add(b.build())
            // A failed update is only logged, and the reload below runs either way.
            try { context.getContentResolver()?.applyBatch("com.android.contacts", ops) } catch (e: java.lang.Exception) { android.util.Log.e("UpdateGroupTitleTask", "Renaming the group failed", e) }
        // the groups list shows the new title
        app.ui.callbacks.ContactsLoader(fragment.contactsHelper, fragment.viewModel::onResult).invoke()
    }
}
