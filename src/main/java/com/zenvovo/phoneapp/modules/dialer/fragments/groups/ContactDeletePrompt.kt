package com.zenvovo.phoneapp.modules.dialer.fragments.groups

import android.content.Context
import android.provider.ContactsContract
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.ui.callbacks.ContactsHelper
import com.zenvovo.phoneapp.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import utils.ViewUtils

// Asks to delete the contacts [ids] (raw contact ids) and deletes them from the contacts provider; [onDeleted]
// runs on the main thread afterwards. Returns the shown dialog.
fun Context.promptDeleteContact(
    ids: List<Int>,
    contactsHelper: ContactsHelper,
    onDeleted: () -> Unit
): AlertDialog? {
    if (ids.isEmpty()) return null
    val content = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        val pad = (24 * resources.displayMetrics.density).toInt()
        setPadding(pad, 0, pad, 0)
        addView(CheckBox(context).apply {
            id = R.id.skip_delete_confirmation
            setText(R.string.skip_delete_confirmation)
        })
    }
    val appContext = contactsHelper.application
    val dialog = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
        .setTitle(getString(R.string.delete))
        .setMessage("Are you sure you want to delete ${ids.size} contacts?")
        .setView(content)
        .setPositiveButton(getString(R.string.delete)) { _, _ ->
            ViewUtils.runInBackground {
                try {
                    appContext.contentResolver.delete(
                        ContactsContract.RawContacts.CONTENT_URI,
                        "${ContactsContract.RawContacts._ID} IN (${ids.joinToString(",")})", null
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                android.os.Handler(android.os.Looper.getMainLooper()).post { onDeleted() }
            }
        }
        .setNegativeButton(getString(R.string.cancel), null)
        .create()
    dialog.show()
    return dialog
}
