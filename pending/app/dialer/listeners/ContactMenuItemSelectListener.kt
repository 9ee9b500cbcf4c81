/*
 * Handles a contact menu click by queuing a background task, reselecting numbers and refreshing
 * the screen.
 */
package app.dialer.listeners

import android.view.MenuItem
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import contacts.PhoneNumber
import tasks.ContactUiTask
import util.runInBackground

// Listener for contact options menu item clicks
class ContactMenuItemSelectListener(
	private val activity: ContactDetailActivity,
	private val contact: PhoneNumber
) : MenuItem.OnMenuItemClickListener {
	override fun onMenuItemClick(item: MenuItem): Boolean {
		runInBackground(ContactUiTask(1, activity, contact))

		// Mark only the clicked number as selected
		val contactData = activity.contactDetails
		// Skipped when the details or their numbers are null; every entry equal to the clicked
		// number, duplicates included, becomes selected.
		contactData?.phoneNumbers?.map { phoneNumber ->
			phoneNumber.selected = (phoneNumber.number == contact.number)
		}
		activity.refreshNumbers()

		// Returning true tells Android the click was consumed.
		return true
	}
}
