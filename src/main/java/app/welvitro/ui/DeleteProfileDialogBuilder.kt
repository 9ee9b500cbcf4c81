/*
 * Fills a MaterialAlertDialogBuilder with a delete confirmation for one profile, taking the
 * activity and profile first, then the builder. Its title, message and buttons come from string
 * resources.
 */
package app.welvitro.ui

import androidx.lifecycle.lifecycleScope
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

val DeleteProfileDialogBuilder: (ManageProfileActivity, Profile) -> (MaterialAlertDialogBuilder) -> Unit = { activity, profile ->
        { builder -> with(builder) {
            setTitle(activity.getString(R.string.delete_profile))
            // The profile name is formatted into the delete_desc string.
            setMessage(activity.getString(R.string.delete_desc, profile.name))
            setPositiveButton(activity.getString(R.string.delete)) { _, _ ->
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    deleteProfileJob(profile, activity)
                }
            }
            // A null listener means Cancel only dismisses the dialog.
            setNegativeButton(activity.getString(R.string.cancel), null)
        } }
    }
