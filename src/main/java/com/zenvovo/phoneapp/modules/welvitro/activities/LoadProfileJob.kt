/*
 * Reads the stored row for the given profile's id and, if found, makes it the activity's selected
 * profile and opens the activation dialog.
 */
package com.zenvovo.phoneapp.modules.welvitro.activities

import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import kotlinx.coroutines.CoroutineScope
import profile.ProfileSaver

/**
 * Reloads the profile from the database and shows it in the activity.
 */
class LoadProfileJob(
    private val profile: Profile,
    private val activity: ManageProfileActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ProfileSaver()
        val dao = WelviTroDb.getDatabase(activity).getProfileDao()
        // With no row for that id, neither the selection nor the dialog changes.
        dao.getProfile(profile.id)?.let {
            // The stored copy replaces the passed-in profile before the dialog opens.
            activity.selectedProfile = it

            activity.showActivationDialog()
        }
    }
}
