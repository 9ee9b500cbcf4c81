/*
 * One-time background migration that moves call-screen settings from a media-type model to a
 * separate ringing type and ringing path, for both the global call config and every assigned
 * contact. Audio media becomes the ringing path and, when a default category exists, the entry
 * switches to CB_CATEGORY with that category's name. Image entries fall back to the system
 * ringtone, and video entries ring with their video. The config is saved first, then all contacts
 * are written in one batch, and only then is the "audio_migration" flag set.
 */
package com.zenvovo.phoneapp.background

import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.cache.CallScreenHelper
import com.zenvovo.phoneapp.data.repo.AssignedContactsRepo
import com.zenvovo.phoneapp.data.repo.CategoriesRepo
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.logMessage

/**
 * Besides Context and WorkerParameters, the constructor takes repositories and preferences, so the
 * factory that builds this worker must supply them.
 */
class AudioMigrationWork(
    context: Context,
    params: WorkerParameters,
    private val joltPreference: JoltPreference,
    private val categoriesRepo: CategoriesRepo,
    private val assignedContactsRepo: AssignedContactsRepo
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.Default) {
        // Once the flag is true, each later run returns immediately without reading or writing any
        // config.
        if (joltPreference.inner.getBoolean("audio_migration", false)) {
            return@withContext Result.success()
        }

        try {
            val config = CallScreenHelper.CallConfigManager.loadCallConfig()
            val defCat =
                categoriesRepo.defaultCategorie // for audio, default to CB_CATEGORY with default category
            // A category config keeps its type and media fields, and only its ringing falls back
            // to the system ringtone.
            if (config.type == "CB_CATEGORY") {
                config.ringingType = "RINGING_TYPE_SYSTEM"
                config.ringingMediaPath = ""
                CallScreenHelper.CallConfigManager.saveCallConfig(config, false, false)
            } else {
                when (config.mediaType) {
                    "MEDIA_AUDIO" -> {
                        config.ringingType = "RINGING_TYPE_AUDIO"
                        config.ringingMediaPath = config.mediaPath
                        config.mediaPath = ""
                        config.mediaType = ""
                        // With no default category, an audio config keeps its old type, with its
                        // media fields cleared.
                        if (defCat != null) {
                            config.type = "CB_CATEGORY"
                            config.categoryName = defCat.category_name
                        }
                    }

                    "MEDIA_IMAGE" -> {
                        config.ringingType = "RINGING_TYPE_SYSTEM"
                        config.ringingMediaPath = ""
                    }

                    "MEDIA_VIDEO" -> {
                        config.ringingType = "RINGING_TYPE_VIDEO"
                        config.ringingMediaPath = ""
                    }

                }
                CallScreenHelper.CallConfigManager.saveCallConfig(config, false, false)
                logMessage("New Call Config After Migration : $config")
            }

            val contactList = assignedContactsRepo.getAllAssignedContactsNow()
            if (!contactList.isNullOrEmpty()) {
                for (contact in contactList) {
                    // Every contact is first forced to CB_SINGLE, so image, video and unrecognised
                    // media types all end up single. Only audio contacts move to CB_CATEGORY, and
                    // only when a default category exists.
                    contact.type = "CB_SINGLE"
                    when (contact.mediaType) {
                        "MEDIA_AUDIO" -> {
                            contact.ringingType = "RINGING_TYPE_AUDIO"
                            contact.ringingMediaPath = contact.mediaPath
                            contact.mediaType = ""
                            contact.mediaPath = ""
                            if (defCat != null) {
                                contact.type = "CB_CATEGORY"
                                contact.categoryName = defCat.category_name
                            }
                        }

                        "MEDIA_IMAGE" -> {
                            contact.ringingType = "RINGING_TYPE_SYSTEM"
                            contact.ringingMediaPath = ""
                        }

                        "MEDIA_VIDEO" -> {
                            contact.ringingType = "RINGING_TYPE_VIDEO"
                            contact.ringingMediaPath = ""
                        }
                    }
                }
                logMessage("Updated Assigned Contact List After Migration : $contactList")
                assignedContactsRepo.updateAssignedContacts(contactList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Failing here skips the flag write, so a later run repeats the migration. This can
            // happen after the config is already saved but before the contacts are updated.
            return@withContext Result.success()
        }

        try {
            val editor: SharedPreferences.Editor = joltPreference.inner.edit()
            // Mark the migration as done so it only runs once
            editor.putBoolean("audio_migration", true)
            // Apply the changes asynchronously
            editor.apply()
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Success is returned even if writing the flag failed.
        Result.success()
    }
}
