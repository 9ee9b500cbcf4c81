/*
 * Configures a supplied builder to confirm deactivating a profile. The profile supplies only the
 * name in the message, and the positive button runs NotesGroupingHandler in mode 0 with the
 * activity as its target.
 */
package app.welvitro.ui

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import unnamed.MainThreadAltClickListener

class DeactivateProfileConfirmDialog(val activity: ManageProfileActivity, val profile: Profile): (MaterialAlertDialogBuilder) -> Unit {

    override fun invoke(dialogBuilder: MaterialAlertDialogBuilder) {

        with(dialogBuilder) {

            setTitle(activity.getString(R.string.deactivate_profile))

            setMessage(activity.getString(R.string.deactivate_desc, profile.name))

            // Only the activity and mode 0 reach the handler; the profile is not passed to it.
            setPositiveButton(
                activity.getString(R.string.deactivate),
                MainThreadAltClickListener(NotesGroupingHandler(activity, 0))
            )

            val text = activity.getString(R.string.cancel)
            // Cancel has no listener, so it only dismisses the dialog.
            setNegativeButton(text, null)

        }
    }

}
