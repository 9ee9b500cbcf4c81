/*
 * Adapts one ProfileSaver deactivation call for the activity into a suspending function that a
 * coroutine launcher can run.
 */
package com.zenvovo.phoneapp.modules.welvitro.activities

import kotlinx.coroutines.CoroutineScope
import profile.ProfileSaver

/**
 * Deactivates the profile of the given activity.
 */
class DeactivateProfileJob(private val activity: ManageProfileActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A new ProfileSaver is built on each run.
        val profileSaver = ProfileSaver()
        profileSaver.deactivateProfiles(activity, true)
    }
}
