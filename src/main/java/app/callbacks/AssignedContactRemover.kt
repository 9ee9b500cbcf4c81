/*
 * Dialog callback that logs an ASSIGNED_CONTACT_REMOVED analytics event, then asks the activity's
 * view model to remove the assigned contact with the stored id.
 */
package app.callbacks

import android.content.DialogInterface
import utils.logEvent
import app.ui.fragment.AnalyticsEvent
import com.zenvovo.phoneapp.ui.activities.background.ViewAllAssignedContacts

class AssignedContactRemover(
    private val activity: ViewAllAssignedContacts,
    private val assignedId: String
) : Function1<DialogInterface, Unit> {
    override fun invoke(p1: DialogInterface) {
        logEvent(AnalyticsEvent("ASSIGNED_CONTACT_REMOVED", 1))
        activity.viewModel.removeFromAssignedContacts(assignedId)
    }
}
