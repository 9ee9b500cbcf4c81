package screens

import android.content.DialogInterface
import app.ui.fragment.AnalyticsEvent
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.ui.activities.background.AssignContactsBackground
import utils.logEvent

// The confirmed removal of a contact's own background in AssignContactsBackground: the default is used again.
class RemoveAssignedContactListener(private val activity: AssignContactsBackground, private val contact: AssignedContacts) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        logEvent(AnalyticsEvent("ASSIGNED_CONTACT_REMOVED", 1))
        activity.categoryViewModel.removeFromAssignedContacts(contact.db_id)
    }
}
