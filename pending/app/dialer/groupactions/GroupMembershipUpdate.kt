/*
 * Applies a membership change to a GroupDetailFragment's group, then refreshes the fragment. Added
 * contacts become group_membership rows inserted through the contacts provider in batches, and
 * removed contacts go to removeContactsFromGroup. A null or empty list is skipped, but
 * filterContacts runs in every case that does not throw.
 */
package app.dialer.groupactions

import android.content.ContentProviderOperation
import android.provider.ContactsContract
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment
import errors.ErrorUtils
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import utils.ViewUtils

class GroupMembershipUpdate(
  private val added: ArrayList<Contact>?,
  private val fragment: GroupDetailFragment,
  private val removed: ArrayList<Contact>?
) : Function0<Unit> {
  override fun invoke() {
    ViewUtils.log("Result > Contacts Added > $added")
    if (added != null && !added.isEmpty()) {
      val contactsHelper = fragment.getContactsHelper()
      val groupId = fragment.group.id
      val context = contactsHelper.context
      try {
        val operations = ArrayList<ContentProviderOperation>()
        for (contact in added) {
          val builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
          builder.withValue("raw_contact_id", contact.id)
          builder.withValue("mimetype", "vnd.android.cursor.item/group_membership")
          builder.withValue("data1", groupId)
          operations.add(builder.build())
          // apply the inserts in batches
          if (operations.size % contactsHelper.batchSize == 0) {
            context.contentResolver.applyBatch("com.android.contacts", operations)
            operations.clear()
          }
        }
        context.contentResolver.applyBatch("com.android.contacts", operations)
      } catch (e: Exception) {
        // A failure drops the remaining inserts, but the removal and the refresh below still run.
        ErrorUtils.showErrorToast(context, e)
      }
    }
    ViewUtils.log("Result > Contacts Removed > $removed")
    if (removed != null && !removed.isEmpty()) {
      fragment.getContactsHelper().removeContactsFromGroup(
        removed,
        fragment.group.id
      )
    }
    fragment.filterContacts()
  }
}
