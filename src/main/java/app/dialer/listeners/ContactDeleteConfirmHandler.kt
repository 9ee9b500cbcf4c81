/*
 * On dialog confirmation, deletes the activity's current contact in the background with
 * DeleteContactTask, whose result goes to ContactSaveResultHandler; nothing starts when no contact
 * is loaded.
 */
package app.dialer.listeners

import android.content.DialogInterface
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import app.ui.callbacks.DeleteContactTask
import utils.ViewUtils

class ContactDeleteConfirmHandler(private val activity: ContactDetailActivity) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        if (activity.contact != null)
            ViewUtils.runInBackground(DeleteContactTask(ContactSaveResultHandler(activity), activity.contactsHelper, activity.contact!!))
    }
}
