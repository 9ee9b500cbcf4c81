/*
 * Inserts a new visible contact group for the given account into the contacts provider as a
 * one-operation batch. When the insert succeeds, it reloads the groups list through
 * ContactsLoader. Provider errors are logged and the reload is skipped.
 */
package app.dialer.groupactions

import android.content.ContentProviderOperation
import android.content.ContentUris
import android.provider.ContactsContract
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import calls.ContactCallHelper
import models.ContactSource
import models.SortableContact
import java.util.ArrayList

class CreateGroupTask(
    val fragment: GroupsFragment,
    val title: String,
    val account: ContactSource,
) : () -> Unit {
    override fun invoke() {
        val context = fragment.contactsHelper.application
        val accountName = account.name
        val accountType = account.type
        val ops = ArrayList<ContentProviderOperation>()
        val b = ContentProviderOperation.newInsert(ContactsContract.Groups.CONTENT_URI)
        b.withValue("title", title)
        b.withValue("group_visible", 1)
        // An empty account name or type is written as null rather than as an empty string.
        b.withValue("account_name", accountName.ifEmpty { null })
        b.withValue("account_type", accountType.ifEmpty { null })
        ops.add(b.build())
        var sc: SortableContact? = try {
            val r = context.getContentResolver().applyBatch("com.android.contacts", ops)
            // Only one operation was batched, so the first result holds the new row's URI, and the
            // numeric id at the end of that URI becomes the group's id.
            val url = r[0].uri!!
            val id = ContentUris.parseId(url)
            SortableContact(id, title)
        } catch (e: java.lang.Exception) {
            android.util.Log.e("CreateGroupTask", "Creating the group failed", e)
            null
        }

        // the groups list shows the new group
        if (sc != null) app.ui.callbacks.ContactsLoader(fragment.contactsHelper, fragment.viewModel::onResult).invoke()
    }
}
