/*
 * Builds, on each call, a fresh AssignedContactsAdapter tied to the activity and its contacts
 * helper, with a ContactActionHandler in mode 0.
 */
package app.callbacks

import com.zenvovo.phoneapp.ui.activities.background.AssignContactsBackground
import app.ui.adapter.AssignedContactsAdapter

class ContactsAdapterFactory(
  val activity: AssignContactsBackground,
) : Function0<Any?> {
  override fun invoke(): Any? {
    return AssignedContactsAdapter(
      activity.contactsHelper,
      activity,
      ContactActionHandler(activity, 0),
    )
  }
}
