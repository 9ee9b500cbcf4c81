/*
 * Works out how the phone app should look and behave for a call, and sets up its background jobs.
 * getCallConfig picks the call screen setup in a fixed order: a setup assigned to the number, then
 * one assigned to the contact's first group, then the contact's photo if that preference is on,
 * and finally a copy of the local default. Category setups swap in a random cached file on each
 * call. The scheduling helpers queue daily and one-off WorkManager jobs under fixed unique names,
 * so calling them again does not add duplicate jobs. The theme helpers and the clear-path list
 * read the app preferences through AppClass.instance.
 */
package com.zenvovo.phoneapp.utils.utilities

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.di.BaseApplication
import app.cache.CacheDirectories
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.background.DailyRefreshAffiliateAds
import com.zenvovo.phoneapp.background.DailyRefreshCustomCategoryImageWork
import com.zenvovo.phoneapp.data.repo.AssignedContactsRepo
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig
import com.zenvovo.phoneapp.modules.missedcall.CallLogNotificationWork
import app.util.CallPreferences
import app.ui.callbacks.ContactsHelper
import utils.ViewUtils
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType
import org.joda.time.Duration
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * The context passed in backs only getThemeName; the companion functions take what they need as
 * arguments or from AppClass.instance.
 */
class DhunUtil(application: BaseApplication?) { //this is a class with helper functions field's/methods

    /**
     * The application itself serves as the context, and it is null when the no-argument
     * constructor is used.
     */
    val context: Context? = application

    constructor() : this(null)

    companion object {
        // Reads the "theme_applied" int. Below API 29 (Q) the default is MODE_NIGHT_NO, otherwise
        // MODE_NIGHT_FOLLOW_SYSTEM. With no AppClass.instance the default is returned without
        // reading preferences.
        fun getSavedThemeMode(): Int {
            val app = AppClass.instance
            val defaultMode =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) AppCompatDelegate.MODE_NIGHT_NO
                else AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM

            return AppClass.instance?.let {
                ViewUtils.getAppPreferences(it).getInt("theme_applied", defaultMode)
            } ?: defaultMode
        }

        @JvmStatic
        fun scheduleRefreshWorkers(activityv2: DialerActivityv2) {
            val todayTime = DateTime()
            // Minutes until the next 08:00, rounded down. At 05:30 this gives 150. At 08:00 or
            // later it targets tomorrow, so 09:00 gives 1380 (23 hours).
            val time = if (todayTime.get(DateTimeFieldType.hourOfDay()) < 8) {
                Duration(DateTime(), DateTime().withTimeAtStartOfDay().withHourOfDay(8)).standardMinutes
            } else {
                Duration(DateTime(), DateTime().withTimeAtStartOfDay().plusDays(1).withHourOfDay(8)).standardMinutes
            }

            // A 24-hour period with the delay above makes the first run land near 08:00. Runs wait
            // until a network connection is available.
            val ads = PeriodicWorkRequest.Builder(
                DailyRefreshAffiliateAds::class.java,
                24, TimeUnit.HOURS
            ).setInitialDelay(time, TimeUnit.MINUTES)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                ).addTag("REFRESH_ADS").build()

            // With a unique name and the UPDATE policy, rescheduling from the dialer changes the
            // existing "REFRESH_ADS" job instead of adding a second one.
            WorkManager.getInstance(activityv2)
                .enqueueUniquePeriodicWork("REFRESH_ADS", ExistingPeriodicWorkPolicy.UPDATE, ads)

            /**
             * Every day at 6 AM
             * */

            val todayTime2 = DateTime()
            // Same as the 08:00 calculation but aimed at 06:00. At 06:15 the target is tomorrow,
            // which gives 1425 minutes.
            val time2 = if (todayTime2.get(DateTimeFieldType.hourOfDay()) < 6) {
                Duration(DateTime(), DateTime().withTimeAtStartOfDay().withHourOfDay(6)).standardMinutes
            } else {
                Duration(DateTime(), DateTime().withTimeAtStartOfDay().plusDays(1).withHourOfDay(6)).standardMinutes
            }

            // If the worker asks for a retry, it backs off exponentially, starting at 15 minutes.
            val categoryImageWorkRequest = PeriodicWorkRequest.Builder(
                DailyRefreshCustomCategoryImageWork::class.java,
                24, TimeUnit.HOURS
            ).setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                15,
                TimeUnit.MINUTES
            ).setInitialDelay(time2, TimeUnit.MINUTES)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .addTag("REFRESH_IMAGES")
                .build()

            // Kept unique under "REFRESH_IMAGES" with UPDATE, just like the ads job.
            WorkManager.getInstance(activityv2)
                .enqueueUniquePeriodicWork("REFRESH_IMAGES", ExistingPeriodicWorkPolicy.UPDATE, categoryImageWorkRequest)
        }

        // Hands call details to CallLogNotificationWork as WorkManager input Data.
        fun enqueueCallLogNotification(context: Context, map: HashMap<*, *>) {
            try {
                val dataMap = LinkedHashMap<String, Any>()
                // Only Int and String values are copied over, and entries of any other type are
                // dropped. A key that is not a String makes the cast throw, so the catch below
                // runs and nothing is queued.
                for (entry in map.entries) {
                    if (entry.value is Int)
                        dataMap[entry.key as String] = entry.value as Int
                    else if (entry.value is String) {
                        dataMap[entry.key as String] = entry.value as String
                    }
                }

                // There is no delay, so the work may run as soon as WorkManager allows.
                val notifyRequest = OneTimeWorkRequest
                    .Builder(CallLogNotificationWork::class.java)
                    .setInitialDelay(0, TimeUnit.MILLISECONDS)
                    .addTag("call_log_notification_work")
                    .setInputData(Data.Builder().putAll(dataMap).build())
                    .build()

                // REPLACE cancels any pending "call_log_notification_work", so only the most
                // recently queued map is processed.
                WorkManager.getInstance(context)
                    .beginUniqueWork(
                        "call_log_notification_work", ExistingWorkPolicy.REPLACE,
                        notifyRequest
                    )
                    .enqueue()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Returns the JSON list of strings stored under "clear_file_path". If there is no app
        // instance, or parsing throws, the result is an empty list.
        fun getClearFilePathList(): ArrayList<String> {
            return try {
                val app = AppClass.instance
                val sp = AppClass.instance?.let { ViewUtils.getAppPreferences(it) } ?: return arrayListOf()
                val string = sp.getString("clear_file_path", "")
                val type = object : TypeToken<ArrayList<String>>() {}.type
                Gson().fromJson(string, type)

            } catch (e: Exception) {
                arrayListOf()
            }
        }

        // Runs in a coroutine because the repository lookups are suspend calls. The first matching
        // source in the order above returns straight away.
        suspend fun getCallConfig(
            application: BaseApplication,
            contactsHelper: ContactsHelper,
            strippedPhoneNumber: String,
            localCallConfig: CallScreenConfig,
            assignedContactsRepo: AssignedContactsRepo
        ): CallScreenConfig {
            // Picks a random file from the category's cache folder. It returns null when the
            // folder is missing or empty, since listFiles gives null and randomOrNull on an empty
            // array gives null. A null category name becomes "".
            fun getRandomImagePath(categoryName: String?): File? {
                return File(CacheDirectories.getCategoryCacheDirectory(categoryName ?: "")).listFiles()
                    ?.randomOrNull()
            }

            ViewUtils.log("getCallConfigForCallScreen : finding data for number $strippedPhoneNumber")
            var contact: Contact? = null
            // The "xyz" and "conference_call" markers skip both assignment lookups. The contact
            // then stays null, so the photo branch below cannot apply and the local default is
            // used.
            if (strippedPhoneNumber != "xyz" && strippedPhoneNumber != "conference_call") {
                val localContact = assignedContactsRepo.getAssignedContactForNumber(
                    strippedPhoneNumber
                )
                // A setup assigned to the number wins over everything else, and customAssigned is
                // set to true.
                if (localContact != null) {
                    return CallScreenConfig().apply {
                        // An assignment with an empty type borrows type, category and media from
                        // localCallConfig. This changes the localContact object itself before its
                        // fields are copied.
                        if (localContact.type == "" || localContact.type.isEmpty()) {
                            localContact.apply {
                                type = localCallConfig.type
                                categoryName = localCallConfig.categoryName
                                mediaType = localCallConfig.mediaType
                                mediaPath = localCallConfig.mediaPath
                            }
                        }

                        type = localContact.type
                        categoryName = localContact.categoryName
                        mediaType = localContact.mediaType
                        mediaPath = localContact.mediaPath
                        ringingType = localContact.ringingType
                        ringingMediaPath = localContact.ringingMediaPath
                        customAssigned = true
                        contactImageBackground = false

                        // CB_SINGLE keeps the stored media path. CB_CATEGORY replaces it with a
                        // random cached file, so repeated calls can show different media. If no
                        // file is found, the stored mediaType and mediaPath stay.
                        if (this.type == "CB_SINGLE") {
                            // nothing here
                        } else if (this.type == "CB_CATEGORY") {
                            val path = getRandomImagePath(this.categoryName)

                            if (path != null) {
                                this.mediaType =
                                    if (!ViewUtils.isVideo(path.absolutePath)) {
                                        "MEDIA_IMAGE"
                                    } else {
                                        "MEDIA_VIDEO"
                                    }

                                this.mediaPath = path.absolutePath
                            }
                        }
                    }
                } else {
                    // This contact is set only when there is no number assignment, and the photo
                    // background check below reuses it.
                    contact = contactsHelper.getContactByNumber(strippedPhoneNumber)
                    ViewUtils.log("getCallConfigForCallScreen : found contact $contact!")
                    if (!contact?.groups.isNullOrEmpty()) {
                        // Only the first group is looked up, and 0L is the fallback id.
                        val groupId = contact?.let { it.groups.first() }?.id ?: 0L
                        val groupContact = assignedContactsRepo.getAssignedContactForGroupIdNow(groupId)
                        if (groupContact != null) {
                            return CallScreenConfig().apply {
                                type = groupContact.type
                                categoryName = groupContact.categoryName
                                mediaType = groupContact.mediaType
                                mediaPath = groupContact.mediaPath
                                ringingType = groupContact.ringingType
                                ringingMediaPath = groupContact.ringingMediaPath
                                customAssigned = true
                                contactImageBackground = false
                                // Marks the result as coming from a group assignment rather than
                                // the number itself.
                                isGroup = true

                                if (this.type == "CB_SINGLE") {
                                    // nothing here
                                } else if (this.type == "CB_CATEGORY") {
                                    val path = getRandomImagePath(this.categoryName)

                                    if (path != null) {
                                        // Sorts the random file into image or video the same way
                                        // as the number branch, just with the check reversed.
                                        this.mediaType =
                                            if (ViewUtils.isVideo(path.absolutePath)) {
                                                "MEDIA_VIDEO"
                                            } else {
                                                "MEDIA_IMAGE"
                                            }

                                        this.mediaPath = path.absolutePath
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // This is reached only when neither a number nor a group setup was found. If the
            // preference is on and the contact has a non-empty photoUri, the photo is shown as a
            // single image with the system ringtone.
            CallPreferences.getPreferences(application)?.let {
                val enabled = it.getBoolean("use_contact_image_as_background", false)
                if (enabled) {
                    val imagePath = contact?.photoUri
                    if (!imagePath.isNullOrEmpty()) {
                        // If contact exists and has a photo, return CallScreenConfig with the image.

                        return CallScreenConfig().apply {
                            type = "CB_SINGLE"
                            categoryName = ""
                            mediaType = "MEDIA_IMAGE"
                            mediaPath = contact?.photoUri ?: ""
                            ringingType = "RINGING_TYPE_SYSTEM"
                            customAssigned = true
                            contactImageBackground = true
                        }
                    }
                }
            }

            // The category randomisation and ringtone changes below are made on the result of
            // copy(), not on localCallConfig directly.
            val callScreenConfigCopy = localCallConfig.copy()
            // A CB_SINGLE default returns here, before the contact ringtone step.
            if (callScreenConfigCopy.type == "CB_SINGLE") {
                return callScreenConfigCopy
            } else if (callScreenConfigCopy.type == "CB_CATEGORY") {
                val path = getRandomImagePath(callScreenConfigCopy.categoryName)

                // For a category default with an empty cache folder, the media fields from the
                // copy are kept.
                if (path != null) {
                    callScreenConfigCopy.mediaType =
                        if (ViewUtils.isVideo(path.absolutePath)) {
                            "MEDIA_VIDEO"
                        } else {
                            "MEDIA_IMAGE"
                        }

                    callScreenConfigCopy.mediaPath = path.absolutePath
                }
            }
            // Applies only to defaults that are not custom-assigned. A contact with its own
            // ringtone gets system ringing using that ringtone's path, and a new contact lookup is
            // made here even if one was done above.
            if (!callScreenConfigCopy.customAssigned) {
                contactsHelper
                    .getContactByNumber(strippedPhoneNumber)?.let {
                        if (!it.ringtone.isNullOrEmpty()) {
                            callScreenConfigCopy.setRingingSystem()
                            callScreenConfigCopy.ringingMediaPath = it.ringtone ?: ""
                        }
                    }
            }

            ViewUtils.log("CallConfig for Number $strippedPhoneNumber : $callScreenConfigCopy")
            return callScreenConfigCopy
        }
    }

    /**
     * Turns the saved theme mode into a display string. A null context or an unknown mode gives
     * "-".
     */
    fun getThemeName(): String {
        return context?.let {
            when (getSavedThemeMode()) {
                AppCompatDelegate.MODE_NIGHT_NO -> it.getString(R.string.theme_light)
                AppCompatDelegate.MODE_NIGHT_YES -> it.getString(R.string.theme_dark)
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> it.getString(R.string.theme_follow_system)
                else -> "-"
            }
        } ?: "-"
    }
}
