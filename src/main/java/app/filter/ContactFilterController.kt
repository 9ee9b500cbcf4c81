/*
 * Backs the contact-source filter dialog by holding the sources, every loaded contact and the
 * only-with-numbers choice read from preferences. Construction starts two loads at once, one
 * through ViewUtils.runAsync and one through contactHelper.getContacts, and each action is given
 * this controller. updateCounts does nothing until ready is set. It then rebuilds each source's
 * count and posts the new list to the UI thread.
 */
package app.filter

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.common.UiUpdateRunnable
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import models.ContactSource
import app.dialer.listeners.ViewActionFunction
import app.fragments.actions.ContactsChangeAction
import app.fragments.actions.ContactsLoaderAction
import app.ui.binding.FilterContactSourcesBinding
import app.ui.callbacks.ContactsHelper
import app.ui.callbacks.ContactsLoadTask
import utils.ViewUtils
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference

class ContactFilterController(
    val activity: Activity, val prefs: JoltPreference, val contactHelper: ContactsHelper,
    val callback: ViewActionFunction
) {
    var alertDialog: AlertDialog? = null
    var onlyWithNumbers = true

    /**
     * This is built without locking (LazyThreadSafetyMode.NONE), so the first .value call, which
     * inflates the dialog layout, must not race with another thread.
     */
    val sourcesProvider: Lazy<FilterContactSourcesBinding> =
        lazy(LazyThreadSafetyMode.NONE, FilterDialogViewFactory(activity))

    var ready = false
    var countNumbers = false

    val contacts = ArrayList<ContactSource>()
    val allContacts = ArrayList<Contact>()

    init {
        onlyWithNumbers = prefs.inner.getBoolean("ONLY_CONTACTS_WITH_NUMBERS", true)
        ViewUtils.runAsync(
            ContactsLoadTask(
                ContactsLoaderAction(this, 3),
                contactHelper
            )
        )
        contactHelper.getContacts(ContactsChangeAction(this, 1))
    }

    fun updateCounts() {
        if (!ready) {
            return
        }
        val updated = ArrayList<ContactSource>()
        contacts.let { sources ->
            sources.forEach { source ->
                // -1 marks a source whose count is not computed
                var count = -1
                // With countNumbers off, every source gets -1. With it on, a source whose type
                // matches the contact_acc_type of three contacts gets 3.
                if (countNumbers) {
                    val matching = ArrayList<Contact>()
                    allContacts.forEach { contact ->
                        if (contact.contact_acc_type == source.type) {
                            matching.add(contact)
                        }
                    }
                    count = matching.size
                }
                updated.add(source.copy(count = count))
            }
            // The old entries are replaced in place, so contacts now holds the counted copies.
            sources.clear()
            sources.addAll(updated)
            val runnable = UiUpdateRunnable(2, this, updated)
            activity.runOnUiThread(runnable)
        }
    }


}
