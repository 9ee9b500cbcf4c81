package app.common

import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R

// "Create contact / add to existing" for a number no contact has: opens the contacts app with the number filled in.
fun showContactOptions(activity: Activity, number: String) {
    MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded)
        .setItems(arrayOf(activity.getString(R.string.create_contact), activity.getString(R.string.add_to_existing))) { _, which ->
            val intent = if (which == 0) Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
            else Intent(Intent.ACTION_INSERT_OR_EDIT).setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE)
            try {
                activity.startActivity(intent.putExtra(ContactsContract.Intents.Insert.PHONE, number))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        .show()
}
