/*
 * Handles the result of a contact-picking activity started from NotesActivity and turns the first
 * picked contact into a contact call on the note. A contact with no numbers only gets a toast, and
 * a contact with one number is added at once. A contact with several numbers opens a dialog that
 * cannot be cancelled from outside, whose item clicks go to NumberChooserListener; this handler
 * then returns without adding anything itself.
 */
package app.notes.reminder

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import utils.logMessage
import utils.showToast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity

internal class ContactPickResultHandler(
    private val host: Any
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The host is cast without a check, so it must be a NotesActivity or a ClassCastException
        // is thrown.
        val context = host as NotesActivity
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            // Only the first contact of the SELECTED_CONTACT list is used; a missing extra or an
            // empty list does nothing.
            val contacts = data?.getSerializableExtra("SELECTED_CONTACT") as ArrayList<Contact>?

            if (!contacts.isNullOrEmpty()) {
                val contact = contacts.first()

                logMessage("Contact > $contact")
                if (contact.phoneNumbers.isEmpty()) {
                    context.showToast(context.getString(R.string.no_phone_numbers_found_in_this_contact))
                    return
                } else if (contact.phoneNumbers.size > 1) {
                    // Let the user pick one of several numbers
                    val numbers = contact.phoneNumbers.map {
                        it.number
                    }.toTypedArray()
                    MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_rounded).apply {
                        setCancelable(false)
                        setTitle(context.getString(R.string.choose_number))
                        setItems(numbers, NumberChooserListener(context, contact, numbers))
                        setNegativeButton(context.getString(R.string.lbl_cancel)) { _, _ -> }
                    }.create().show()
                    return
                }
                context.addContactCall(contact, contact.phoneNumbers.first().number)
            }
        }
    }
}
