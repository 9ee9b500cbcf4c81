/*
 * Activity extension that asks ProfileSaver to reschedule profiles for this activity.
 */
package com.zenvovo.phoneapp.modules.welvitro.db

import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import profile.ProfileSaver

suspend fun ManageProfileActivity.initWelviTro() {
	ProfileSaver().rescheduleProfiles(this)
}
