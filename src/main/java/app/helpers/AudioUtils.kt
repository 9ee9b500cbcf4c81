/*
 * Reads a picked contact, opens permission or settings screens, asks to become the default dialer
 * and builds contact photo URIs. The permission openers store the MI_PERMISSION_OPND preference
 * before they try to launch anything. openPermissionSettings picks one of three MIUI or standard
 * screens from the MIUI version code, and every launch failure is caught instead of crashing.
 */
package app.helpers

import android.app.Activity
import android.app.role.RoleManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.telecom.TelecomManager.ACTION_CHANGE_DEFAULT_DIALER
import android.telecom.TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME
import app.backup2.PreferenceWriter
import app.cache.CallScreenHelper
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.data.model.ContactPickerData
import ui.base.BaseActivity
import utils.getPrefs
import utils.log
import utils.showToast

/**
 * The cast is unchecked, so a null from getSystemService throws here instead of returning null.
 */
fun BaseActivity.getAudioManager() : AudioManager {
    return getSystemService(Context.AUDIO_SERVICE) as AudioManager
}

/**
 * Reads the display name, photo URI and id from the first row, then queries Phone rows by
 * CONTACT_ID and adds each number. A null cursor returns null, an empty cursor gives the untouched
 * ContactPickerData, and any exception shows a toast and returns null.
 */
fun pickAssignedContact(context: Context, it: Uri): AssignedContacts? {
    return try {
        AnalyticsTracker.logEvent("ASSIGNED_CONTACT_PICKED")
        val cPData = ContactPickerData()
        val cursor = context.contentResolver.query(it, null, null, null, null)
        if (cursor != null) cursor.use {
            if (cursor.moveToFirst()) {
                val name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                val picture = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI))
                val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))

                cPData.contact_id = id ?: ""
                // A missing name becomes "#", while a missing id or photo becomes an empty string.
                cPData.contact_name = name ?: "#"
                cPData.contact_image = picture ?: ""

                val hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                // A null or non-numeric flag makes parseInt throw, so the outer catch returns
                // null.
                if (Integer.parseInt(hasPhone) > 0) {
                    val cursorPhone = context.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?", arrayOf(id ?: ""), null)

                    while (cursorPhone!!.moveToNext()) {
                        val number = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        cPData.addContactNumber(number!!)
                    }

                    cursorPhone.close()
                }

            }
        } else {
            return null
        }
        log("Contact Picker : $cPData")
        return cPData.toAssignedContact()
    } catch (exception: Exception) {
        exception.printStackTrace()
        context.showToast("Unknown error occurred, contact developers")
        null
    }
}

fun openPermissionSettings(context: Context) {
    // Codes 8..14 and 80..140 open PermissionsEditorActivity, 6 and 7 open
    // AppPermissionsEditorActivity, -1 opens nothing and any other code opens app details. For
    // example, 12 opens the MIUI editor and 5 opens app details with the flag recorded.
    when (CallScreenHelper.getMiuiVersionCode()) {
        in 8..14,in 80..140 -> {
            openMiuiPermissionEditor(context)
        }
        6,7 -> {
            // The flag is written before the launch, so it stays set even when the activity cannot
            // be started.
            AppClass.instance?.let { PreferenceWriter.putPreference(it.getPrefs(), "MI_PERMISSION_OPND", true) }

            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
            intent.putExtra("extra_pkgname", context.packageName)
            // NEW_TASK lets a non-Activity context start the screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // If the security center activity is missing, startActivity throws and a toast is
            // shown instead; a failing toast is only printed.
            try {
                context.startActivity(intent)
            } catch (exception: Exception) {
                try {
                    context.showToast(context.getString(R.string.no_app_cound))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        -1 -> return
        else -> openAppDetailsSettings(context,true)
    }
}

fun openMiuiPermissionEditor(context : Context) {
    AppClass.instance?.let { PreferenceWriter.putPreference(it.getPrefs(), "MI_PERMISSION_OPND", true) }
    val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
    intent.putExtra("extra_pkgname", context.packageName)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    try {
        context.startActivity(intent)
    } catch (exception: Exception) {
        try {
            context.showToast(context.getString(R.string.no_app_cound))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}

fun openAppDetailsSettings(context: Context, fromMiPermission: Boolean){
    // Only calls coming from the MIUI path record the flag.
    if (fromMiPermission){
        AppClass.instance?.let { PreferenceWriter.putPreference(it.getPrefs(), "MI_PERMISSION_OPND", true) }
    }
    try {
        // The package: URI selects this app's own details page.
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", context.packageName, null))
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.requestDefaultDialerRole() {
    // On Q and later the role is requested only when it exists and is not yet held. Both branches
    // use request code 101, so one result handler covers them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val roleManager = getSystemService(
            RoleManager::class.java
        )!!
        if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER) && !roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
            val roleRequestIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
            startActivityForResult(roleRequestIntent, 101)
        }
    } else {
        // Below Q the telecom change-dialer intent is used, and a toast is shown when no activity
        // handles it.
        val intent = Intent(ACTION_CHANGE_DEFAULT_DIALER)
            .putExtra(EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, packageName)
        try {
            startActivityForResult(intent, 101)
        } catch (e: Exception) {
            showToast(getString(R.string.no_app_cound))
        }
    }
}

fun String.getContactPhotoUri(): String {
    return try {
        if(isEmpty()) return ""
        val imageUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, this.toLong())
        val photoUri = Uri.withAppendedPath(imageUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)

        photoUri.toString()
    } catch (exception: Exception) {
        exception.printStackTrace()
        ""
    }
}
