/*
 * Receives the boolean outcome of a contact operation such as the deletion in
 * ContactDeleteConfirmHandler. Success removes the contact from the assigned contacts, broadcasts
 * CONTACTS_UPDATED locally and closes the screen; failure only shows a generic error toast.
 */
package app.dialer.listeners

import android.content.Intent
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import utils.ViewUtils

class ContactSaveResultHandler(private val activity: ContactDetailActivity) : Function1<Boolean, Unit> {
    override fun invoke(savedSuccessfully: Boolean) {
        if (savedSuccessfully) {
            activity.dialerViewModel.removeAssignedContact(
                assignedContactId = activity.contact!!.id
            )

            // notify other screens that contacts have changed
            ViewUtils.getLocalBroadcastManager(activity).sendBroadcast(Intent("CONTACTS_UPDATED"))

            activity.finish()
        } else ViewUtils.showToast(activity, activity.getString(R.string.unknown_error_occurred))
    }
}
