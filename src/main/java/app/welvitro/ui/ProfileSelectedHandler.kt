/*
 * Reacts to a profile being chosen: without exact-alarm permission it asks for it, otherwise it
 * records the choice, logs an analytics event and opens the options sheet.
 */
package app.welvitro.ui

import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import app.profile.ProfileOptionsSheet
import utils.canScheduleExactAlarms2
import utils.logMessage

class ProfileSelectedHandler(val activity: ManageProfileActivity): (Profile) -> Unit {

    override fun invoke(profile: Profile) {

        // Check if profiles can be scheduled
        if (!activity.canScheduleExactAlarms2()) {
            // Permission not allowed
            activity.showWriteSettingsDialog()
        } else {

            // Permission allowed
            // Bottom sheet to be shown
            activity.selectedProfile = profile

            // analytics
            val analytics = AppClass.instance
            // Logging is skipped when AppClass.instance is null; the sheet still opens.
            analytics?.apply {
                logMessage("Analytics triggered CL_PROFILE")
                FirebaseAnalytics.getInstance(this)
                    .logEvent("CL_PROFILE", null)
            }

            // Show bottom sheet
            ProfileOptionsSheet(activity, profile).show(activity.supportFragmentManager, "profile_option")
        }
    }

}
