/*
 * Handles a ringtone change the same way. It logs which ringing type the assigned contact now has
 * and, when there is a matched device contact, an assigned record, system ringing type and a
 * non-empty path, writes that path as the contact's ringtone. It then saves the assigned contact
 * and, on success, refreshes and dismisses the sheet. Exceptions are printed and swallowed, which
 * leaves the sheet open.
 */
package app.ui.sheets

import app.ui.fragment.AnalyticsEvent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.zenvovo.phoneapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import utils.showToast
import utils.ViewUtils.trackEvent

class UpdateRingingCoroutine(val assignPickerFragment: AssignPickerFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            trackEvent(AnalyticsEvent("ASSIGNED_CONTACT_TONE_UPDATED${assignPickerFragment.eventSuffix}", 1))
            // The ringing type selects the tone event; for example, RINGING_TYPE_VIDEO gives
            // ASSIGNED_CONTACT_TONE_VIDEO followed by the event suffix.
            trackEvent(
                AnalyticsEvent(
                    "${
                        when (assignPickerFragment.assignedContact.ringingType) {
                            "RINGING_TYPE_VIDEO" -> "ASSIGNED_CONTACT_TONE_VIDEO"
                            "RINGING_TYPE_AUDIO" -> "ASSIGNED_CONTACT_TONE_AUDIO"
                            "RINGING_TYPE_SYSTEM" -> "ASSIGNED_CONTACT_TONE_SYSTEM"
                            else -> ""
                        }
                    }${assignPickerFragment.eventSuffix}", 1
                )
            )
            // Set a custom ringtone first if chosen from system
            if (assignPickerFragment.matchedContact != null && assignPickerFragment.assignedContact.isContactAssigned() && assignPickerFragment.assignedContact.ringingType == "RINGING_TYPE_SYSTEM" && assignPickerFragment.assignedContact.ringingMediaPath.isNotEmpty()) assignPickerFragment.contactsHelper.setContactRingtone(
                assignPickerFragment.matchedContact!!.id, Uri.parse(assignPickerFragment.assignedContact.ringingMediaPath)
            )

            // Make complete changes to assigned contact
            val result = assignPickerFragment.viewModel.assignedContactsRepo.addAssignedContacts(assignPickerFragment.assignedContact)
            // Only a successful save triggers the UI steps; a device ringtone already set above
            // stays in place when the save returns false.
            if (result) {
                // dismiss runs last in the lifecycle scope, after the toast and the onDone
                // callback.
                assignPickerFragment.lifecycleScope.launch {
                    assignPickerFragment.showProgress()
                    assignPickerFragment.updateSelectionViews()
                    assignPickerFragment.activity?.showToast(assignPickerFragment.getString(R.string.ringtone_updated, assignPickerFragment.contactName))
                    assignPickerFragment.onDone?.invoke()
                    assignPickerFragment.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
