/*
 * Logs analytics events that describe an assigned contact's media and ringtone, then saves the
 * configuration. When a matched contact uses a system ringtone with a path, that ringtone is
 * applied to the phone contact. A video configuration is switched to system ringing when the
 * settings ring through the system. The record is then stored through the repository, and on
 * success the fragment's UI is updated and the sheet is dismissed. Any exception is printed and
 * swallowed, so nothing is saved or dismissed after a failure.
 */
package app.ui.sheets

import profile.isRingerSetToSystem
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.zenvovo.phoneapp.R
import kotlinx.coroutines.launch
import app.helpers.AnalyticsTracker
import utils.ViewUtils.showToast

suspend fun AssignPickerFragment.insertNewConfig(){
    try {
        AnalyticsTracker.logEvent("ASSIGNED_CONTACT_MEDIA_UPDATED${eventSuffix}")
        if (assignedContact.type == "CB_SINGLE") {
            // If mediaType matches none of the three values, the logged name is just eventSuffix
            // with an empty prefix.
            AnalyticsTracker.logEvent("${
                when (assignedContact.mediaType) {
                    "MEDIA_IMAGE" -> "ASSIGNED_CONTACT_MEDIA_IMAGE"
                    "MEDIA_VIDEO" -> "ASSIGNED_CONTACT_MEDIA_VIDEO"
                    "MEDIA_AUDIO" -> "ASSIGNED_CONTACT_MEDIA_AUDIO"
                    else -> ""
                }
            }${eventSuffix}")
        } else if (assignedContact.type == "CB_CATEGORY") {
            AnalyticsTracker.logEvent("ASSIGNED_CONTACT_MEDIA_CATEGORY${eventSuffix}")
        } else {
            AnalyticsTracker.logEvent("ASSIGNED_CONTACT_MEDIA_DEFAULT${eventSuffix}")
        }
        AnalyticsTracker.logEvent("ASSIGNED_CONTACT_TONE_UPDATED${eventSuffix}")
        AnalyticsTracker.logEvent("${
            when (assignedContact.ringingType){
                "RINGING_TYPE_AUDIO" -> "ASSIGNED_CONTACT_TONE_AUDIO"
                "RINGING_TYPE_SYSTEM" -> "ASSIGNED_CONTACT_TONE_SYSTEM"
                "RINGING_TYPE_VIDEO" -> "ASSIGNED_CONTACT_TONE_VIDEO"
                else -> ""
            }
        }${eventSuffix}")


        // The ringtone is written only when a matched contact exists, the contact is assigned, the
        // ringing type is system and the path is not empty.
        if (matchedContact!==null && assignedContact.isContactAssigned()) {
            if (assignedContact.ringingType== "RINGING_TYPE_SYSTEM" && assignedContact.ringingMediaPath.isNotEmpty()) {
                contactsHelper.setContactRingtone(matchedContact!!.id, Uri.parse(assignedContact.ringingMediaPath))
            }
        }

        //setting ringing type for video elements when configurations has video background
        if (assignedContact.mediaType == "MEDIA_VIDEO") {
            // If the settings do not ring through the system, the ringing type of a video config
            // is left unchanged.
            if (settings.isRingerSetToSystem()) {
                assignedContact.setRingingSystem()
            }
        }

        // The record is saved after the adjustments above, so the stored copy includes any switch
        // to system ringing.
        val isAdded = viewModel.assignedContactsRepo.addAssignedContacts(assignedContact)
        if (isAdded) {
            // UI work runs on the fragment's lifecycleScope. If nothing was added, the sheet stays
            // open unchanged.
            lifecycleScope.launch {
                showProgress()
                updateSelectionViews()
                // This flag is cleared before updateSaveButton is called, so that call no longer
                // treats the record as new.
                isNewInsert = false
                updateSaveButton()
                activity?.let {
                    showToast(
                        it,
                        getString(
                            R.string.background_saved,
                            contactName
                        )
                    )
                }
                // The callback runs before dismiss, while the fragment is still attached.
                onDone?.invoke()
                dismiss()
            }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
