/*
 * Reads the contact behind a picked Uri once the Dexter permission is granted, then opens the
 * assignment sheet for it as a new entry. A first query reads the display name, photo Uri and id
 * from the contact row. When that row reports phone numbers, a second query on the phone data
 * table collects every number stored under that id. The data is converted with toAssignedContact
 * and passed to showAssignDialog with isNewInsert true. Denials are handled like the viewer's
 * listener: a permanent denial opens the app settings page, and otherwise a toast explains that
 * the background can't be set.
 */
package com.zenvovo.phoneapp.ui.activities.background

import app.ui.fragment.AnalyticsEvent
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.ContactPickerData
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import utils.ViewUtils

class ViewAllAssignedContactsPickerListener(
    private val uri: Uri?,
    private val activity: ViewAllAssignedContacts,
) :
    PermissionListener {

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {

        // A null Uri means the picker was dismissed, so nothing is queried.
        uri?.let {
            // Any exception from the queries, the column reads or the number parsing lands in the
            // catch, which prints it and shows a generic error toast.
            try {
                ViewUtils.logEvent(AnalyticsEvent("ASSIGNED_CONTACT_PICKED", 1))
                val contactPickerData = ContactPickerData()
                val cursor: Cursor? = activity.contentResolver.query(uri, null, null, null, null)
                if (cursor != null) {
                    // If the cursor has no row, nothing is read, but showAssignDialog below is
                    // still called with the default data.
                    if (cursor.moveToFirst()) {

                        val contactName =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                        val contactPhoto =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI))
                        val contactId =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))

                        // Null columns fall back to empty strings, and a missing display name
                        // falls back to "#".
                        contactPickerData.contact_id = contactId ?: ""
                        contactPickerData.contact_name = contactName ?: "#"
                        contactPickerData.contact_image = contactPhoto ?: ""


                        val hasPhoneNumber =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                        // HAS_PHONE_NUMBER comes back as a string. For example, "1" parses to 1
                        // and triggers the phone lookup, while "0" skips it and leaves the number
                        // list empty.
                        if (hasPhoneNumber.toInt() > 0) {

                            // The selection binds the contact id to its single placeholder, so
                            // only that contact's phone rows come back. A contact with three
                            // numbers adds three entries.
                            val phoneCursor: Cursor? = activity.contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                arrayOf(contactId ?: ""), null
                            )
                            // A fresh cursor sits before its first row, so moveToNext visits every
                            // number, including the first.
                            while (phoneCursor!!.moveToNext()) {
                                val phNo =
                                    phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                contactPickerData.addContactNumber(phNo)

                            }
                            phoneCursor.close()
                        }

                    }
                    ViewUtils.logDebug("Contact Picker : $contactPickerData")

                    // showAssignDialog runs its own empty-number check on the converted contact
                    // before any sheet is shown.
                    activity.showAssignDialog(contactPickerData.toAssignedContact(), true)

                }
            } catch (e: Exception) {
                e.printStackTrace()
                ViewUtils.showToast(
                    activity,
                    activity.getString(R.string.unknown_error_occurred_contact_developers)
                )
            }
        }
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        if (response != null && response.isPermanentlyDenied) {
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri =
                Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            try {
                // The catch covers devices where no activity can handle the application-details
                // settings intent.
                activity.startActivityForResult(intent, 101)
            } catch (e: Exception) {
                ViewUtils.showToast(
                    activity,
                    activity.getString(R.string.no_app_cound)
                )
            }
        } else {
            ViewUtils.showToast(
                activity,
                activity.getString(R.string.without_permission_you_can_t_set_background)
            )
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        request: PermissionRequest?,
        token: PermissionToken?
    ) {
        // Continuing without a custom rationale lets the system permission dialog appear straight
        // away.
        token?.continuePermissionRequest()
    }


}
