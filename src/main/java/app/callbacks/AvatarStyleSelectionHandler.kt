package app.callbacks

import app.backup2.PreferenceWriter
import app.ui.fragment.AnalyticsEvent
import app.util.CallPreferences
import com.zenvovo.phoneapp.ui.activities.morecustomization.ContactAvatarActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import utils.logEvent

// Kind 1 of AvatarSelectionHandler (its kind 0, the full-screen viewer's contact pick, waits with it in pending/):
// a tapped avatar style is saved as "contact_avatar" and the previews restart in it
class AvatarStyleSelectionHandler(private val activity: ContactAvatarActivity) : (String) -> Unit {
    override fun invoke(type: String) {
        logEvent(AnalyticsEvent("CONTACT_AVT_${type}", 1))
        val preferences = CallPreferences.getPreferences(activity)
        if (preferences != null) {
            PreferenceWriter.putPreference(preferences, "contact_avatar", type)
        }
        activity.binding.recyclerView.adapter = activity.adapterLazy.value
        activity.cycleIndex = 0
        activity.refreshAvatarPreviews()
        activity.showFullScreenAd(JoltHelpers.JoltConfigValues.getString("uq_contact_avatar"), "FS_AD_PERSONALIZE_SCREEN")
    }
}
