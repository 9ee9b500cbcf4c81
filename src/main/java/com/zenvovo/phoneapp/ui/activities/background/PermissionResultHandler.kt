/*
 * Receives the result of a single permission request made from the Backgrounds screen and, once it
 * is granted, reads the contact behind the given URI. It queries the contacts provider for name,
 * photo and id, then, if the contact has phone numbers, queries the phone table and adds each
 * number. The result goes to showNumberPicker as a new assignment, while a denial leads to a toast
 * or the app's settings page.
 */
package com.zenvovo.phoneapp.ui.activities.background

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
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils

class PermissionResultHandler(val uri: Uri?, val backgrounds: Backgrounds) : PermissionListener {

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        // A permanent denial means the system will no longer prompt, so the user is sent to this
        // app's details settings; a null or ordinary denial falls to the toast.
        if (response != null && response.isPermanentlyDenied) {
            backgrounds.apply {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                try {
                    // The catch covers devices with no activity for this settings intent.
                    startActivityForResult(intent, 101)
                } catch (e: Exception) {
                    ViewUtils.showToast(this, getString(R.string.no_app_cound))
                }
            }
            return
        } else ViewUtils.showToast(backgrounds, backgrounds.getString(R.string.without_permission_you_can_t_set_background))
    }

    override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
        // Continues the request at once, with no rationale shown first.
        token?.continuePermissionRequest()
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        // With a null URI nothing happens and no message is shown.
        uri?.let { uri ->
            backgrounds.apply {
                try {
                    ViewUtils.logEvent(AnalyticsEvent("ASSIGNED_CONTACT_PICKED", 1))
                    val ccd = ContactPickerData()
                    val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
                    cursor?.let { c ->
                        if (c.moveToFirst()) {
                            val contactName = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                            val contactPic = c.getString(c.getColumnIndex(ContactsContract.Contacts.PHOTO_URI))
                            val contactID = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID))
                            // Missing values fall back to an empty id, a "#" name and an empty
                            // image.
                            ccd.contact_id = contactID ?: ""
                            ccd.contact_name = contactName ?: "#"
                            ccd.contact_image = contactPic ?: ""

                            val hasContactsNumber = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                            // The column holds "0" or "1"; a null or non-numeric value throws here
                            // and ends in the catch below.
                            if (hasContactsNumber.toInt() > 0) {
                                val pCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(contactID ?: ""), null)
                                // Each row is one number belonging to this contact id, so a
                                // contact with two numbers adds two entries.
                                while (pCursor!!.moveToNext()) {
                                    val phoneNumber = pCursor.getString(pCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                    ccd.addContactNumber(phoneNumber)
                                }
                                pCursor.close()
                            }
                        }
                        ViewUtils.log("Contact Picker : $ccd")
                        // This runs even when the first query returned no rows, passing the
                        // default fields with no numbers.
                        showNumberPicker(ccd.toAssignedContact(), true)
                    }

                } catch (e: Exception) {
                    // Any failure while querying or reading the cursors ends here with a generic
                    // error toast.
                    e.printStackTrace()
                    ViewUtils.showToast(this, getString(R.string.unknown_error_occurred_contact_developers))
                }
            }
        }
    }

}
