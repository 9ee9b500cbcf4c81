package actions

import android.content.DialogInterface
import android.content.Intent
import android.provider.ContactsContract
import biz.obretia.ctunesdialer.fragments.RecentTabFragment

// The "create contact / add to existing" choice for an unknown number of the recents list: opens the contacts app
// with the number filled in.
class ContactOptionClickListener(private val number: String?, private val fragment: RecentTabFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = if (which == 0) {
            Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
        } else {
            Intent(Intent.ACTION_INSERT_OR_EDIT).setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE)
        }
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number)
        try {
            fragment.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog.dismiss()
    }
}
