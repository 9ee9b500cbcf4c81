/*
 * Resolves the call-screen configuration for a call and records which kind of media was played.
 * loadConfig fetches a base config once and derives a hashed key from the call's number. It then
 * returns a cached result or asks DhunUtil for a per-number config built from the base config.
 * loadingKeys and configCache are shared under one lock, so one key never has two loads at once,
 * and each key is cached and reported only once.
 */
package app.calls

import app.ui.fragment.AnalyticsEvent
import android.telecom.Call
import app.cache.CallScreenHelper
import com.zenvovo.phoneapp.data.repo.AssignedContactsRepo
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import com.zenvovo.phoneapp.utils.utilities.DhunUtil
import app.ui.callbacks.ContactsHelper
import app.di.BaseApplication
import app.util.Hasher
import app.incallui.callbacks.CallNumberExtractor
import utils.ViewUtils

class CallConfigLoader(
    val scope: BaseApplication,
    val dataSource: ContactsHelper,
    val contactsRepo: AssignedContactsRepo,
    val preferences: JoltPreference,
) {

    /**
     * Base config, fetched once by loadConfig. It is returned for a null Call, passed to every
     * per-number load, and returned as the fallback when a load fails.
     */
    var callConfig: CallScreenConfig? = null
    /**
     * Keys with a load in flight. Like configCache, it is read and written only while holding
     * lock.
     */
    val loadingKeys = mutableSetOf<String>()
    val lock = Any()
    /**
     * Maps each hashed key to its resolved config. Only logPlayedEvent fills it, after a
     * successful load, and nothing here clears it, so an entry lasts as long as the loader.
     */
    val configCache = hashMapOf<String, CallScreenConfig>()

    /**
     * loadConfig calls this while holding lock, because configCache is a plain HashMap. Only the
     * first result for a key is cached and logged; later calls just log the cache.
     */
    fun logPlayedEvent(hashedDest: String, callConfig: CallScreenConfig) {
        if (configCache[hashedDest] == null) {
            configCache[hashedDest] = callConfig
            if (callConfig.customAssigned) {
                if (callConfig.contactImageBackground) {
                    ViewUtils.logEvent(AnalyticsEvent("PLAYED_CONTACT_IMAGE", 1))
                } else {
                    val isGroup = if (callConfig.isGroup) {
                        "_GROUP"
                    } else {
                        ""
                    }
                    if (callConfig.type == "CB_CATEGORY") {
                        val event = if (callConfig.isVideoCategory) {
                            "PLAYED_CATEGORY_CUST_VIDEO$isGroup"
                        } else {
                            "PLAYED_CATEGORY_CUST$isGroup"
                        }
                        ViewUtils.logEvent(
                            AnalyticsEvent(
                                event,
                                1
                            )
                        )
                    } else {
                        // Example: a custom, non-category, group video config without a contact
                        // image logs PLAYED_VIDEO_CUST_GROUP. An unknown media type logs only the
                        // group suffix, which may be empty.
                        val event = when (callConfig.mediaType) {
                            "MEDIA_IMAGE" -> {
                                "PLAYED_IMAGE_CUST$isGroup"
                            }
                            "MEDIA_AUDIO" -> {
                                "PLAYED_AUDIO_CUST$isGroup"
                            }
                            "MEDIA_VIDEO" -> {
                                "PLAYED_VIDEO_CUST$isGroup"
                            }
                            else -> {isGroup}
                        }
                        ViewUtils.logEvent(
                            AnalyticsEvent(
                                event,
                                1
                            )
                        )
                    }
                }
            } else {
                if (callConfig.type == "CB_CATEGORY") {
                    val event = if (callConfig.isVideoCategory) {
                        "PLAYED_CATEGORY_VIDEO"
                    } else {
                        "PLAYED_CATEGORY"
                    }
                    ViewUtils.logEvent(AnalyticsEvent(event, 1))
                } else {
                    val event = when (callConfig.mediaType) {
                        "MEDIA_IMAGE" -> {
                            "PLAYED_IMAGE"
                        }
                        "MEDIA_AUDIO" -> {
                            "PLAYED_AUDIO"
                        }
                        "MEDIA_VIDEO" -> {
                            "PLAYED_VIDEO"
                        }
                        else -> {""}
                    }
                    ViewUtils.logEvent(AnalyticsEvent(event, 1))
                }
            }
        }
        ViewUtils.log("Call Config - List Latest - $configCache")
    }

    suspend fun loadConfig(call: Call?): CallScreenConfig? {
        // With backgrounds turned off, no config is resolved and the method returns null after
        // logging PLAYED_BACKGROUND_DISABLED.
        if (!preferences.isBackgroundEnabled()) {
            ViewUtils.logEvent(AnalyticsEvent("PLAYED_BACKGROUND_DISABLED", 1))
            return null
        }
        return try {
            if (callConfig == null) {
                callConfig = CallScreenHelper.loadCallConfig()
            }
            // Without a Call, the base config is returned as is. If that config is null, the !!
            // throws and the catch returns null.
            if (call == null) {
                callConfig!!
            } else {
                // Missing or too short hashes share the "xyz" placeholder key
                val dest =
                    if (call.details.hasProperty(Call.Details.PROPERTY_CONFERENCE)) {
                        "conference_call"
                    } else Hasher.hash(CallNumberExtractor.extract(call)).let {
                        if (it.isNullOrEmpty() || it.length <= 6) "xyz"
                        else it
                    }
                // The stored key is the hash of dest, so a number is hashed twice, and the
                // conference and placeholder cases are hashed too.
                val hashedDest = Hasher.hash(dest).let {
                    if (it.isNullOrEmpty() || it.length <= 6) "xyz"
                    else it
                }

                synchronized(lock) {
                    // A cached key returns at once. A key that is already loading makes this
                    // caller get null rather than wait for the other load.
                    if (configCache.containsKey(hashedDest)) {
                        return configCache[hashedDest]
                    }
                    if (loadingKeys.contains(hashedDest)) {
                        ViewUtils.log("Already loading call config for $hashedDest, skipping duplicate load.")
                        return null
                    }
                    loadingKeys.add(hashedDest)
                }

                // This runs outside the lock, so other calls are not blocked while the per-number
                // config is built.
                val config = DhunUtil.getCallConfig(
                    scope,
                    dataSource,
                    hashedDest,
                    callConfig!!,
                    contactsRepo
                )

                synchronized(lock) {
                    loadingKeys.remove(hashedDest)
                    logPlayedEvent(hashedDest, config)
                }

                return config
            }
        } catch (e: Exception) {
            // The key is rebuilt the same way and released from loadingKeys so a later call can
            // retry. The caller then gets the base config, which is null if fetching the base
            // config was what failed.
            e.printStackTrace()
            synchronized(lock) {
                val dest = if (call == null) null
                else if (call.details.hasProperty(Call.Details.PROPERTY_CONFERENCE)) {
                    "conference_call"
                } else Hasher.hash(CallNumberExtractor.extract(call)).let {
                    if (it.isNullOrEmpty() || it.length <= 6) "xyz"
                    else it
                }
                val hashedDest = if (dest == null) null
                else Hasher.hash(dest).let {
                    if (it.isNullOrEmpty() || it.length <= 6) "xyz"
                    else it
                }
                if (hashedDest != null) {
                    loadingKeys.remove(hashedDest)
                }
            }
            callConfig
        }

    }
}
