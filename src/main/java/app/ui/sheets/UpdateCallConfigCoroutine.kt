/*
 * Logs analytics for a media change on the fragment's assigned contact, saves the contact through
 * the view model's repository and, if the save succeeds, refreshes and closes the sheet. The event
 * name depends on callType: CB_SINGLE uses the contact's media type, CB_CATEGORY uses the video
 * flag and any other value sends the default event. Every name ends with the fragment's event
 * suffix. Exceptions in the body are printed and otherwise swallowed, so the sheet stays open.
 */
package app.ui.sheets

import profile.isRingerSetToSystem
import app.ui.fragment.AnalyticsEvent
import androidx.lifecycle.lifecycleScope
import com.zenvovo.phoneapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import utils.showToast
import utils.ViewUtils.trackEvent

class UpdateCallConfigCoroutine(
    val assignPickerFragment: AssignPickerFragment,
    val callType: String,
    val videoCategory: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {

            trackEvent(AnalyticsEvent("ASSIGNED_CONTACT_MEDIA_UPDATED${assignPickerFragment.eventSuffix}", 1))
            // For example, CB_SINGLE with media type MEDIA_AUDIO sends
            // ASSIGNED_CONTACT_MEDIA_AUDIO followed by the suffix.
            when (callType) {
                // Single call type
                "CB_SINGLE" ->
                    trackEvent(
                        AnalyticsEvent(
                            "${
                                when (assignPickerFragment.assignedContact.mediaType) {
                                    "MEDIA_IMAGE" -> "ASSIGNED_CONTACT_MEDIA_IMAGE"
                                    "MEDIA_VIDEO" -> "ASSIGNED_CONTACT_MEDIA_VIDEO"
                                    "MEDIA_AUDIO" -> "ASSIGNED_CONTACT_MEDIA_AUDIO"
                                    else -> ""
                                }
                            }${assignPickerFragment.eventSuffix}", 1
                        )
                    )

                "CB_CATEGORY" -> {
                    trackEvent(
                        if (videoCategory) AnalyticsEvent("ASSIGNED_CONTACT_MEDIA_CATEGORY_VIDEO${assignPickerFragment.eventSuffix}", 1) else AnalyticsEvent("ASSIGNED_CONTACT_MEDIA_CATEGORY${assignPickerFragment.eventSuffix}", 1)
                    )
                }

                else -> trackEvent(AnalyticsEvent("ASSIGNED_CONTACT_MEDIA_DEFAULT${assignPickerFragment.eventSuffix}", 1))
            }

            // Check if system ringing is on already and make necessary changes
            if (assignPickerFragment.assignedContact.mediaType == "MEDIA_VIDEO" && assignPickerFragment.settings.isRingerSetToSystem())
                // setRingingSystem is applied to the contact before the save, so the stored record
                // includes that change along with the media change.
                assignPickerFragment.assignedContact.setRingingSystem()

            // Make complete changes to assigned contact
            val result = assignPickerFragment.viewModel.assignedContactsRepo.addAssignedContacts(
                assignPickerFragment.assignedContact
            )

            // A false result leaves the sheet as it is and shows no message.
            if (result) {
                // The UI steps run in the fragment's lifecycle scope on the main thread, whatever
                // dispatcher invoke runs on. dismiss comes last, after the steps that read the
                // fragment's activity and resources.
                assignPickerFragment.lifecycleScope.launch {
                    assignPickerFragment.showProgress()
                    assignPickerFragment.updateSelectionViews()
                    assignPickerFragment.activity?.showToast(
                        assignPickerFragment.getString(R.string.background_updated,
                            assignPickerFragment.contactName
                        )
                    )
                    assignPickerFragment.onDone?.invoke()
                    assignPickerFragment.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
