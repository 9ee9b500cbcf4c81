/*
 * A Runnable whose work depends on index. Index 0 turns the activity's contact id into a lookup
 * key and queries the contact by that key. Any other index focuses an EditText and opens the soft
 * keyboard. For index 0, analytics events go through ViewUtils.runInBackground, every screen
 * update is posted with runOnUiThread, and the activity finishes when no contact is found or any
 * step throws.
 */
package app.dialer.listeners

import android.content.Context
import android.provider.ContactsContract
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import hk.ContactUiRunnable
import app.util.ContactLookup

class ContactLookupRunnable(private val callback: KeyEvent.Callback, private val index: Int) : Runnable {
    override fun run() {
        when (index) {
            0 -> {
                // Selection arguments for the query below, in placeholder order: the two MIME
                // types first and the lookup key last. The third slot is filled in once the key is
                // known.
                val valuesArray = arrayOf(
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                    "" // contact key
                )

                (callback as ContactDetailActivity).apply {
                    try {
                        ViewUtils.runInBackground(AnalyticsEvent("contact_lookup_key", 1))

                        runOnUiThread(LookupStartedRunnable(this))

                        valuesArray[2] =
                            ContactLookup.getLookupKey(this, contactId.toString())

                        ViewUtils.logDebug("Look up key > ${valuesArray[2]}")

                        // Matches only name or organization data rows of the looked-up contact;
                        // the code treats a null result as no contact found.
                        contact = contactsHelper.queryContact(
                            "(${ContactsContract.Data.MIMETYPE} = ? OR ${ContactsContract.Data.MIMETYPE} = ?) AND ${ContactsContract.Data.LOOKUP_KEY} = ?",
                            valuesArray
                        )

                        ViewUtils.logDebug("Look up key contact > $contact")

                        // if there is no contact with the corresponding lookup key then finish this Activity
                        if (contact == null) {
                            ViewUtils.runInBackground(AnalyticsEvent("contact_lookup_key_failed", 1))
                            runOnUiThread(LookupUiRunnable(this, 0))
                            finish()
                        } else {
                            ViewUtils.runInBackground(AnalyticsEvent("contact_lookup_key_found", 1))
                            runOnUiThread(ContactUiRunnable(this, 1))
                        }
                    } catch (e: Exception) {
                        // Any exception, from the key lookup or the query alike, shows the error
                        // UI and closes the screen.
                        e.printStackTrace()
                        runOnUiThread(LookupErrorRunnable(this))
                        finish()
                    }
                }
            }
            else -> {
                (callback as EditText).apply {
                    requestFocus()
                    (context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager).showSoftInput(this, 0)
                }
            }
        }
    }
}
