/*
 * Configures a supplied builder to tell the user a profile's time has expired. The message embeds
 * profile.time formatted by the activity's formatDateTimeUpper, and the positive button opens
 * EditProfileLauncher for the same profile through MainThreadAltClickListener.
 */
package app.welvitro.ui

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import utils.formatDateTimeUpper
import unnamed.MainThreadAltClickListener

class TimeExpiredDialog(val activity: ManageProfileActivity, val profile: Profile): (MaterialAlertDialogBuilder) -> Unit {

    override fun invoke(dialogBuilder: MaterialAlertDialogBuilder) {

        // The message is built before the builder is touched, with the formatted profile time
        // filling time_expired_long_desc.
        val formattedTime = activity.getString(
            R.string.time_expired_long_desc,
            activity.formatDateTimeUpper(profile.time)
        )

        with(dialogBuilder) {

            setTitle(activity.getString(R.string.time_expired))

            setMessage(formattedTime)

            // The profile whose time expired is the one handed to the launcher for editing.
            setPositiveButton(
                activity.getString(R.string.update_time),
                MainThreadAltClickListener(EditProfileLauncher(activity, profile))
            )

            val text = activity.getString(R.string.cancel)
            // Cancel has no listener and only dismisses the dialog.
            setNegativeButton(text, null)

        }
    }

}
