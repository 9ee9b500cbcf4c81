/*
 * Routes a tap in the assigned-contacts list on ViewAllAssignedContacts. The entry whose db_id is
 * "ASSIGNED_ADD" logs an event and launches the contact picker. Any other entry opens the
 * AssignedOptionBs sheet with a ViewAllAssignedContactsDialogListener bound to the tapped contact.
 */
package app.callbacks

import utils.logEvent
import utils.ViewUtils.showToast
import app.ui.fragment.AnalyticsEvent
import app.ui.sheets.AssignedOptionBs
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.ui.activities.background.ViewAllAssignedContacts

class AssignedContactsClickHandler(
    private val activity: ViewAllAssignedContacts
) : Function1<AssignedContacts, Unit> {
    override fun invoke(p1: AssignedContacts) {
        when (p1.db_id) {
            "ASSIGNED_ADD" -> {
                // If launching the picker throws, the stack trace is printed and a contact-picker
                // error toast is shown, and the exception does not propagate.
                try {
                    logEvent(AnalyticsEvent("ASSIGNED_CONTACT_PICKER", 1))
                    activity.contactPickerLauncher.launch(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast(
                        activity,
                        activity.getString(R.string.contact_picker_error)
                    )
                }
            }

            else -> {
                // A new listener is built for each tap and carries that tap's contact, so the
                // sheet's choice applies to that entry only.
                val dialogListener = com.zenvovo.phoneapp.ui.activities.background.ViewAllAssignedContactsDialogListener(
                    activity,
                    p1
                )
                val sheet = AssignedOptionBs()
                sheet.listener = dialogListener
                sheet.show(activity.supportFragmentManager, "assigned_option")
            }
        }
    }
}
