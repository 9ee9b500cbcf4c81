package com.zenvovo.phoneapp.modules.welvitro.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import hp.ApiConstants
import hv.z0_2
import profile2.ProfileScheduler
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import profile.ProfileSaver

/**
 * CallActionReceiver - Receives profile alarm broadcasts and reschedules profiles after boot.
 */
class CallActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ApiConstants.callStateAction -> {
                CoroutineScope(z0_2.b).launch {
                    val profileId = intent.extras?.getLong("profile_id") ?: return@launch
                    ProfileSaver()
                    val database = WelviTroDb.getDatabase(context)
                    val profile = database.getProfileDao().getProfileById(profileId.toInt()) ?: return@launch

                    if (!profile.isProfileValidForToday()) {
                        scheduleRepeatingAlarms(context, profile)
                        return@launch
                    }

                    val profileSaver = ProfileSaver()
                    profileSaver.restoreProfile(profile.id, context)
                    WelviTroDb.updateActiveProfileStatus(context)
                }
            }

            ApiConstants.outgoingCallAction -> {
                CoroutineScope(z0_2.b).launch {
                    val profileSaver = ProfileSaver()
                    profileSaver.setActive(context, true)

                    val profileId = intent.extras?.getLong("profile_id") ?: return@launch
                    ProfileSaver()
                    val database = WelviTroDb.getDatabase(context)
                    val profile = database.getProfileDao().getProfileById(profileId.toInt()) ?: return@launch

                    scheduleRepeatingAlarms(context, profile)
                }
            }

            "android.intent.action.BOOT_COMPLETED" -> {
                CoroutineScope(z0_2.b).launch {
                    val profileSaver = ProfileSaver()
                    profileSaver.rescheduleAll(context)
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
                timeInMillis = profile.startTime!!
            }
            val endAt = Calendar.getInstance().apply {
                timeInMillis = profile.endTime!!
            }

            // Reschedule for the next day
            startAt.add(Calendar.DATE, 1)
            endAt.add(Calendar.DATE, 1)

            ProfileScheduler.scheduleStart(context, startAt.timeInMillis, profile.id)
            ProfileScheduler.scheduleCancel(context, endAt.timeInMillis, profile.id)
        }
    }
}
