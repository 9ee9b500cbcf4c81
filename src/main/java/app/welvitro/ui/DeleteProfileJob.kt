/*
 * Removes a profile through a new ProfileSaver by its id. It is a suspend function, so callers
 * must run it inside a coroutine.
 */
package app.welvitro.ui

import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import profile.ProfileSaver

suspend fun deleteProfileJob(profile: Profile, context: ManageProfileActivity) {
    ProfileSaver().removeProfile(profile.id, context)
}
