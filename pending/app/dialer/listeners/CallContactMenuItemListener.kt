/*
 * Copies the contact's number to the clipboard when the menu item is clicked, then returns true so
 * the click counts as handled.
 */
package app.dialer.listeners

import android.view.MenuItem
import com.zenvovo.phoneapp.modules.dialer.activities.ClipboardHelper
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import contacts.PhoneNumber

// Listener for contact options menu item clicks
class CallContactMenuItemListener(
	private val activity: ContactDetailActivity,
	private val contact: PhoneNumber
) : MenuItem.OnMenuItemClickListener {
	override fun onMenuItemClick(item: MenuItem): Boolean {
		// The null third argument is passed through to ClipboardHelper unchanged.
		ClipboardHelper.copyToClipboard(activity, contact.number, null)
		return true
	}
}
