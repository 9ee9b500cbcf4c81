/*
 * Handles profile alarm broadcasts on IO coroutines. A start alarm loads the profile by id and
 * activates it if it is valid for today; otherwise it only moves the profile's repeating alarms
 * forward. A cancel alarm deactivates profiles, then reschedules the repeating pair. After boot,
 * ProfileSaver reschedules all profiles.
 */
package com.zenvovo.phoneapp.modules.welvitro.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import constants.ApiConstants
import profile2.ProfileScheduler
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import profile.ProfileSaver

/**
 * CallActionReceiver - Receives profile alarm broadcasts and reschedules profiles after boot.
 */
class CallActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ApiConstants.START_PROFILE_ACTION -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // Bundle.getLong returns 0 for a missing key, so this early return fires only
                    // when extras is null.
                    val profileId = intent.extras?.getLong("profile_id") ?: return@launch
                    ProfileSaver()
                    val database = WelviTroDb.getDatabase(context)
                    val profile = database.getProfileDao().getProfile(profileId.toInt()) ?: return@launch

                    // An invalid profile is not activated, but its repeating alarms still move to
                    // the next occurrence.
                    if (!profile.isProfileValidForToday()) {
                        scheduleRepeatingAlarms(context, profile)
                        return@launch
                    }

                    val profileSaver = ProfileSaver()
                    profileSaver.activateProfile(profile.id, context)
                    // Activation comes first, so the stored active status reflects the profile
                    // just activated.
                    WelviTroDb.updateActiveProfileStatus(context)
                }
            }

            ApiConstants.CANCEL_PROFILE_ACTION -> {
                CoroutineScope(Dispatchers.IO).launch {
                    val profileSaver = ProfileSaver()
                    // Deactivation runs before the id check, so it happens even when the intent
                    // carries no extras.
                    profileSaver.deactivateProfiles(context, true)

                    val profileId = intent.extras?.getLong("profile_id") ?: return@launch
                    ProfileSaver()
                    val database = WelviTroDb.getDatabase(context)
                    val profile = database.getProfileDao().getProfile(profileId.toInt()) ?: return@launch

                    scheduleRepeatingAlarms(context, profile)
                }
            }

            "android.intent.action.BOOT_COMPLETED" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    val profileSaver = ProfileSaver()
                    profileSaver.rescheduleProfiles(context)
                }
            }
        }
    }

    companion object {
        /**
         * Schedule the repeating start and cancel alarms for a profile.
         */
        private fun scheduleRepeatingAlarms(context: Context, profile: Profile) {
            // Only repeating profiles are rescheduled
            if (profile.timeType != "time_repeating") return

            val startAt = Calendar.getInstance().apply {
                // The !! throws if a repeating profile has no start or end time.
                timeInMillis = profile.startTime!!
            }
            val endAt = Calendar.getInstance().apply {
                timeInMillis = profile.endTime!!
            }

            // Reschedule for the next day that is still ahead
            val now = System.currentTimeMillis()
            // The do-while always adds at least one day. Example: start 9:00 three days ago, now
            // 10:00 today; it steps through 9:00 today, still not ahead, to 9:00 tomorrow. The end
            // moves by the same days, so the duration is kept.
            do {
                startAt.add(Calendar.DATE, 1)
                endAt.add(Calendar.DATE, 1)
            } while (startAt.timeInMillis <= now)

            ProfileScheduler.scheduleStart(context, startAt.timeInMillis, profile.id.toLong())
            ProfileScheduler.scheduleCancel(context, endAt.timeInMillis, profile.id.toLong())
        }
    }
}
