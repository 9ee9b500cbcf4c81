package app.ui.callbacks

import android.provider.ContactsContract
import calls.ContactCallHelper
import extensions.CursorUtils
import models.SortableContact

// Loads the contact groups (ContactsContract.Groups, not deleted) with the number of their members and hands them
// to [callback]. Run off the main thread.
class ContactsLoader(
    private val contactsHelper: ContactsHelper,
    private val callback: (ArrayList<SortableContact>) -> Unit
) : () -> Unit {
    override fun invoke() {
        val context = contactsHelper.application
        val groups = ArrayList<SortableContact>()
        ContactCallHelper.queryWithCursor(
            context, ContactsContract.Groups.CONTENT_SUMMARY_URI,
            arrayOf(ContactsContract.Groups._ID, ContactsContract.Groups.TITLE, ContactsContract.Groups.SUMMARY_COUNT),
            "${ContactsContract.Groups.DELETED} = 0 AND ${ContactsContract.Groups.AUTO_ADD} = 0 AND " +
                "${ContactsContract.Groups.FAVORITES} = 0",
            null, "${ContactsContract.Groups.TITLE} COLLATE NOCASE ASC", silent = true
        ) { cursor ->
            val title = CursorUtils.getString(cursor, ContactsContract.Groups.TITLE)
            if (title.isNotEmpty()) groups.add(
                SortableContact(
                    CursorUtils.getLong(cursor, ContactsContract.Groups._ID), title,
                    CursorUtils.getInt(cursor, ContactsContract.Groups.SUMMARY_COUNT)
                )
            )
        }
        callback(groups)
    }
}
