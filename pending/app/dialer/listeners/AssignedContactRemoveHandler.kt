/*
 * Acts on a dialog confirmation: removes the activity's assigned contact by its database id
 * through the view model and shows a toast saying the default will be used.
 */
package app.dialer.listeners

import android.content.DialogInterface
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import utils.ViewUtils

class AssignedContactRemoveHandler(private val activity: ContactDetailActivity) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        activity.assignedContact?.let {
            val dbId = it.db_id
            // Without an assigned contact or a database id nothing runs, not even the toast.
            if (dbId != null) {
                androidx.datastore.preferences.protobuf.e_2.c("ASSIGNED_CONTACT_REMOVED")

                activity.createUserDialerProfileViewModel.removeFromAssignedContacts(dbId)

                ViewUtils.showToast(activity, activity.getString(R.string.background_removed_default_will_be_used))
            }
        }
    }
}
