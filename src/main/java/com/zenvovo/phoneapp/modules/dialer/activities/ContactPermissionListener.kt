/*
 * Handles the picked-contact URI once Dexter has checked READ_CONTACTS. On grant it reads the
 * contact's display name, photo URI and id from the picked URI. If the contact has phone numbers,
 * it queries the phone data table by that id and collects every number into a ContactPickerData,
 * then passes the converted result to the activity's chooseNumber. On permanent denial it opens
 * the app's system settings page, and on any other denial it only shows a toast.
 */
package com.zenvovo.phoneapp.modules.dialer.activities

import android.content.Intent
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
import utils.logDebug
import utils.logEvent
import utils.showToast

class ContactPermissionListener(private val uri: Uri?,
    private val activity: ManageSpeedDialActivity) :
    PermissionListener {
    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        // PickContact yields a null URI when the user leaves the picker without choosing, so
        // nothing is logged, read or shown.
        if (uri == null) {
            return
        }
        try {
            logEvent(AnalyticsEvent("ASSIGNED_CONTACT_PICKED", 1))
            val data = ContactPickerData()
            val cursor2 =
                activity.contentResolver.query(uri,
                    null,
                    null,
                    null,
                    null)
            // A null cursor ends the grant path silently, with no toast and no call to
            // chooseNumber.
            if (cursor2 == null) {
                return
            }
            // Only the first row is read, since the picked URI names a single contact.
            if (cursor2.moveToFirst()) {
                val name = cursor2.getString(
                    cursor2.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                val uri2 = cursor2.getString(
                    cursor2.getColumnIndex(ContactsContract.Contacts.PHOTO_URI))
                val scope: String? = cursor2.getString(
                    cursor2.getColumnIndex(ContactsContract.Contacts._ID))
                // Missing columns fall back rather than fail: a null id becomes an empty string, a
                // null name becomes "#" and a null photo an empty string.
                data.contact_id = scope ?: ""
                data.contact_name = name ?: "#"
                data.contact_image = uri2 ?: ""
                // HAS_PHONE_NUMBER is parsed to an Int and only a value above zero triggers the
                // second query; a non-numeric value throws and lands in the catch below.
                if (cursor2.getString(cursor2.getColumnIndex(
                        ContactsContract.Contacts.HAS_PHONE_NUMBER
                    )).toInt() > 0) {
                    // Phone rows are matched by CONTACT_ID against the picked contact's _ID, one
                    // row per number, so a contact with two numbers makes two addContactNumber
                    // calls.
                    val query =
                        activity.contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            arrayOf(scope ?: ""), null)
                    while (query!!.moveToNext()) {
                        val str = query.getString(query.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER))
                        data.addContactNumber(str)
                    }
                    query.close()
                }
            }
            logDebug("Contact Picker : $data")
            // This is also reached for a contact without numbers; chooseNumber then shows its "no
            // phone numbers" toast.
            activity.chooseNumber(data.toAssignedContact())
        } catch (e: Exception) {
            e.printStackTrace()
            activity.showToast(activity.getString(R.string.unknown_error_occurred))
        }
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        // A permanent denial means the system dialog will no longer appear, so the app details
        // settings screen is the remaining way to grant access.
        if (response != null && response.isPermanentlyDenied) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", activity.packageName, null)
            try {
                activity.startActivityForResult(intent, 101)
            } catch (e: Exception) {
                // Reached when no activity can handle the settings intent.
                activity.showToast(activity.getString(R.string.no_app_cound))
            }
        } else {
            activity.showToast(activity.getString(R.string.without_permission_you_can_t_set_background))
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        request: PermissionRequest,
        token: PermissionToken?,
    ) {
        // Continuing without rationale UI lets the system permission dialog appear straight away.
        token?.continuePermissionRequest()
    }
}
