/*
 * Unstars one contact from a favourites screen: invoking the action runs a background task that
 * sets STARRED to 0 for that contact through the content resolver, only when both contact
 * permissions are held, then posts a favourites refresh to the main thread either way.
 */
package app.aftercall2

import android.Manifest
import android.content.ContentValues
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import app.dialer.viewmodel.DialerViewModel
import calls.ContactCallHelper
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import utils.ViewUtils
import com.zenvovo.phoneapp.modules.dialer.fragments.FavouritesFragment

class ContactRemovalAction(
    val fragment: FavouritesFragment,
    val contact: Contact
) : ()-> Unit{
    override fun invoke() {
        val dbHelper = fragment.contactsHelper
        val contactList = arrayListOf(contact)
        // the favourites branch of ClipboardOrPermissionAction (kind 1): the contacts leave the favourites
        // (ContactsHelper.toggleFavorites(contacts, false): STARRED = 0)
        val resolver = fragment.requireContext().applicationContext
        val viewModel: DialerViewModel = fragment.viewModel
        val taskAction: () -> Unit = {
            if (ContactCallHelper.hasPermission(resolver, Manifest.permission.READ_CONTACTS)
                && ContactCallHelper.hasPermission(resolver, Manifest.permission.WRITE_CONTACTS)
            ) {
                for (c in contactList) {
                    val values = ContentValues().apply { put(ContactsContract.Contacts.STARRED, 0) }
                    try {
                        // The selection matches the row whose _ID equals the contact id; an
                        // unmatched id updates nothing and raises no error.
                        resolver.contentResolver.update(
                            ContactsContract.Contacts.CONTENT_URI, values,
                            "${ContactsContract.Contacts._ID} = ?", arrayOf(c.contactId.toString())
                        )
                    } catch (e: Exception) {
                        // A failed update is only logged, so the refresh below still runs.
                        e.printStackTrace()
                    }
                }
            }
            Handler(Looper.getMainLooper()).post { viewModel.refreshFavourites() }
        }
        ViewUtils.runInBackground(taskAction)
    }
}
