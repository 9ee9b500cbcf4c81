package profile

import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Build
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import profile2.ProfileLogKeys
import profile2.ProfileScheduler
import utils.logMessage
import java.util.Calendar

class ProfileSaver {

    suspend fun activateProfile(id: Int, context: Context) {
        AppClass.instance?.let { ctx ->
            logMessage("Analytics triggered " + "CallProfileActivated")
            FirebaseAnalytics.getInstance(ctx).logEvent("CallProfileActivated", null)
        }
        AppClass.instance?.let { ctx ->
            val loggerKey = ProfileLogKeys.loggerKey()
            val prefs = ctx.getSharedPreferences("logger_pref", Context.MODE_PRIVATE)
            val count = prefs.getInt(loggerKey, 0) + 1
            logMessage("Logger event - $loggerKey : $count")
            prefs.edit().putInt(loggerKey, count).apply()
        } ?: logMessage("Logger event - Context null")
        WelviTroDb.getDatabase(context).getProfileDao().deactivateAllProfiles()
        val profile = WelviTroDb.getDatabase(context).getProfileDao().getProfile(id) ?: return

        // needed if set to fixed time option
        if (profile.timeType == "time_fixed") {
            val currentTime = Calendar.getInstance()
            currentTime.add(Calendar.MINUTE, profile.minutes)
            profile.time = currentTime.timeInMillis
        }

        profile.active = true

        WelviTroDb.getDatabase(context).getProfileDao().updateProfile(profile)
        WelviTroDb.getDatabase(context).getProfileDao().setProfileActive(id)

        ProfileScheduler.scheduleCancel(context, profile.time, id.toLong())

        WelviTroDb.updateActiveProfileStatus(context)
    }

    suspend fun saveProfile(profile: Profile, context: Context, test: Boolean): Long {
        if (!test) {
            AppClass.instance?.let { ctx ->
                logMessage("Analytics triggered " + "CallProfileAddedUpdated")
                FirebaseAnalytics.getInstance(ctx).logEvent("CallProfileAddedUpdated", null)
            }
        }
        val profileId = WelviTroDb.getDatabase(context).getProfileDao().insertProfile(profile)

        WelviTroDb.updateActiveProfileStatus(context)

        // set the alarms for the profile based on the configuration
        if (profile.timeType == "time_repeating") {
            // scheduling needed if repeating
            ProfileScheduler.scheduleStart(context, profile.startTime!!, profileId)
            ProfileScheduler.scheduleCancel(context, profile.endTime!!, profileId)
        }
        return profileId
    }

    /**
     * Deactivate all profiles in the database.
     *
     * @param realCall whether the deactivation is reported to analytics
     */
    suspend fun deactivateProfiles(context: Context, realCall: Boolean) {
        if (realCall) {
            AppClass.instance?.let { ctx ->
                logMessage("Analytics triggered " + "CallProfileDeactivated")
                FirebaseAnalytics.getInstance(ctx).logEvent("CallProfileDeactivated", null)
            }
        }
        WelviTroDb.getDatabase(context).getProfileDao().deactivateAllProfiles()

        WelviTroDb.updateActiveProfileStatus(context)
    }

    /**
     * Remove a profile from the database.
     *
     * @param context Context
     * @param profileToRemove The id of the profile to be removed
     */
    suspend fun removeProfile(profileToRemove: Int, context: Context) {
        AppClass.instance?.let { appCtx ->
            logMessage("Analytics triggered " + "CallProfileRemoved")
            FirebaseAnalytics.getInstance(appCtx).logEvent("CallProfileRemoved", null)
        }
        WelviTroDb.getDatabase(context).getProfileDao().deleteProfile(profileToRemove)

        if (Build.VERSION.SDK_INT >= 25) {
            // remove any shortcuts associated with the profile
            val sm = context.getSystemService(ShortcutManager::class.java)
            sm?.let { ShortcutUtils.disableProfileShortcuts(it, arrayListOf<String?>(profileToRemove.toString())) }
        }

        WelviTroDb.updateActiveProfileStatus(context)
    }

    /**
     * Get the active profile if it should be active
     */
    suspend fun getValidProfile(context: Context): Profile? {
        val activeProfile = WelviTroDb.getDatabase(context).getProfileDao().getActiveProfile()

        // If there is no active profile, return null
        if (activeProfile == null || activeProfile.id == 0) return null

        // If the current time is past the end time, return null
        if (System.currentTimeMillis() >= activeProfile.time) return null

        return activeProfile
    }

    /**
     * Reschedule all profiles
     *
     * @param context Context
     */
    suspend fun rescheduleProfiles(context: Context) {
        // check is currently active and reschedule that
        val activeProfile = WelviTroDb.getDatabase(context).getProfileDao().getActiveProfile()

        // If there is a valid active profile, reschedule its cancellation
        if (activeProfile != null && activeProfile.id != 0 && System.currentTimeMillis() < activeProfile.time) {
            ProfileScheduler.scheduleCancel(context, activeProfile.time, activeProfile.id.toLong())
            WelviTroDb.updateActiveProfileStatus(context)
        } else {
            // Reset active profile if no valid one exists
            deactivateProfiles(context, false)
        }

        // check scheduled profiles
        val scheduledProfiles = WelviTroDb.getDatabase(context).getProfileDao().getRepeatingProfiles()
        for (p in scheduledProfiles) {
            ProfileScheduler.scheduleStart(context, p.startTime!!, p.id.toLong())
            ProfileScheduler.scheduleCancel(context, p.endTime!!, p.id.toLong())
        }
    }
}
