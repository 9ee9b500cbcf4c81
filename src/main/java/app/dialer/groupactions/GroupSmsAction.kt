/*
 * Opens an SMS compose screen addressed to all contacts that findGroupsContaining returns for the
 * given group, or shows a toast when it returns none. One number is picked per contact, the mobile
 * one first and otherwise the first listed, and contacts without any number are left out.
 */
package app.dialer.groupactions

import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import contacts.ContactNumber
import models.SortableContact
import utils.ViewUtils

class GroupSmsAction(
  private val fragment: GroupsFragment,
  private val group: SortableContact
) : Function0<Unit> {
  override fun invoke() {
    val contactsContaining = fragment.findGroupsContaining(group)
    if (contactsContaining.isEmpty()) {
      fragment.activity?.let { ViewUtils.showToast(it, fragment.getString(R.string.no_contacts)) }
    } else {
      fragment.activity?.let { activity ->
        var body = StringBuilder()
        for (contact in contactsContaining) {
          // prefer the mobile number
          var number: ContactNumber? =
            contact.phoneNumbers.firstOrNull { it.type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE }
          if (number == null) {
            number = contact.phoneNumbers.firstOrNull()
          }
          if (number != null) {
            // Each number is URI-encoded and followed by a semicolon, and the trailing one is
            // trimmed below, so numbers 123 and 456 give smsto:123;456.
            body = body.append(Uri.encode(number.number) + ';')
          }
        }
        ViewUtils.launchIntent(
          activity,
          Intent(
            "android.intent.action.SENDTO",
            Uri.parse("smsto:" + body.toString().trimEnd(';'))
          )
        )
      }
    }
  }
}
