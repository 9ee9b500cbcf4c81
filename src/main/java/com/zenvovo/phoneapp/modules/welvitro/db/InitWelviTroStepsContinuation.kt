/*
 * Seeds four default profiles: a shared-preferences flag guards entry, each profile is built field
 * by field and saved through one ProfileSaver, and the flag is set only after all four saves
 * return. If a save throws, the flag stays false and the next call repeats all four saves.
 */
package com.zenvovo.phoneapp.modules.welvitro.db

import android.content.Context
import android.media.AudioManager
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import profile.ProfileSaver

suspend fun ManageProfileActivity.initWelviTroSteps() {
	// When the flag is already true this returns at once, so seeding stops only after a call
	// reaches the final write.
	if (applicationContext.getSharedPreferences("OBRETIA_DIALER", Context.MODE_PRIVATE).getBoolean(
			"initialized_cm",
			false
		)
	) {
			return
		}
	val profileSaver = ProfileSaver()

	// The one variable is reassigned to a fresh Profile before each block, so no field values
	// carry over from the previous default.
	var profile = Profile()
	profile.name = getString(R.string.busy_t)
	profile.minutes = 30
	profile.action = "action_reject"
	profile.message = getString(R.string.try_min)
	profile.rejectType = "action_reject_unknown"
	profile.rejectMessage =
		getString(R.string.busy_desc)
	profile.iconId = 725
	profile.timeType = "time_fixed"

	profileSaver.saveProfile(profile, this,true)

	profile = Profile()
	profile.name = getString(R.string.meeting_t)
	profile.minutes = 60
	profile.action = "action_manage_ringing"
	profile.message = getString(R.string.one_hour)
	profile.ringtoneUri = ""
	profile.iconId = 2
	profile.vibrateCalls = false
	// The volume is this device's maximum for the ring stream, read when seeding runs.
	profile.volume =
		(getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamMaxVolume(AudioManager.STREAM_RING)
	profile.timeType = "time_fixed"

	profileSaver.saveProfile(profile, this,true)

	profile = Profile()
	profile.name = getString(R.string.driving_t)
	profile.minutes = 60
	profile.action = "action_reject"
	profile.message = getString(R.string.one_hour)
	profile.rejectType = "action_reject_unknown"
	profile.rejectMessage =
		getString(R.string.driving_desc)
	profile.timeType = "time_fixed"
	profile.iconId = 386

	profileSaver.saveProfile(profile, this,true)

	profile = Profile()
	profile.name = getString(R.string.gym_t)
	profile.minutes = 60
	profile.action = "action_reject"
	profile.message = getString(R.string.one_hour)
	profile.rejectType = "action_reject_all"
	profile.rejectMessage = getString(R.string.gym_desc)
	profile.iconId = 42
	profile.timeType = "time_fixed"

	profileSaver.saveProfile(profile, this,true)

	// The flag is written last so that a failure in any save above leaves seeding to be retried.
	applicationContext.getSharedPreferences("OBRETIA_DIALER", Context.MODE_PRIVATE).edit().putBoolean(
		"initialized_cm",
		true
	).apply()
	}
