/*
 * Shows a Material dialog listing every phone number of a contact, so the user can pick one to
 * call from the favourites screen. On invoke, it copies the contact's numbers in order into a
 * string array. That same array is handed to ContactActionDialogListener, so the index of a tapped
 * item maps straight back to its number.
 */
package app.aftercall2

import com.zenvovo.phoneapp.modules.dialer.models.Contact
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.FavouritesFragment

class CallNumberChooser(
    private val fragment: FavouritesFragment,
    private val contact: Contact
) : ()-> Unit {

    override fun invoke() {
        val phoneList = contact.phoneNumbers
        val formattedNumbers = mutableListOf<String>()

        phoneList.forEach { phone ->
            formattedNumbers.add(phone.number)
        }

        val items = formattedNumbers.toTypedArray()

        // Create dialog using the dialog builder
        val builder = MaterialAlertDialogBuilder(
            fragment.requireContext(),
            R.style.MaterialAlertDialog_rounded
        )
        // With cancelable turned off, the back key and taps outside the dialog do nothing; only
        // tapping a number or the cancel button closes it.
        builder.setCancelable(false)
        builder.setTitle(fragment.getString(R.string.call))

        builder.setItems(
            items, ContactActionDialogListener(fragment,items)
        )

        val cancelText =fragment.getString(R.string.lbl_cancel)
        builder.setNegativeButton(cancelText) { dialog, _ -> dialog.dismiss() }

        builder.create().show()

    }
}
