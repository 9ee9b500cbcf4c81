/*
 * Holds one call-screen setup: either a single media file (CB_SINGLE) or a category whose cache
 * directory supplies media (CB_CATEGORY), plus how the call rings. setTypeMedia and
 * setTypeCategory switch the mode and drop video ringing back to system ringing when the new media
 * is an image or a category. setMediaIfNeeded, getPreviewImage and isVideoCategory read the
 * category directory on each call, and getRingtoneUri combines ringingType, the paths and
 * customAssigned into a Uri, falling back to the RingtoneHelper.
 */
package com.zenvovo.phoneapp.modules.dialer.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import arrays.pickRandom
import app.cache.CacheDirectories
import filters.MediaFilters
import logging.logException
import app.backup2.RingtoneHelper
import utils.ViewUtils
import java.io.File

data class CallScreenConfig(
    var db_id: Int = 0,
    var type: String = "",
    var categoryName: String = "",
    var mediaPath: String = "",
    var mediaType: String = "",
    var ringingType: String = "",
    var ringingMediaPath: String = "",
    var lastUpdatedOn: Long = System.currentTimeMillis(),
    var customAssigned: Boolean = false, // whether a custom ringtone has been assigned
    var contactImageBackground: Boolean = false,

    var isGroup: Boolean = false
) : Parcelable {

    /**
     * Only acts for a category with no path yet: records the first file MediaFilters.isMedia
     * accepts, as video or image; a missing, unreadable or media-free directory leaves both fields
     * unchanged.
     */
    fun setMediaIfNeeded() {
        when (type) {
            "CB_CATEGORY" -> {
                if (mediaPath.isEmpty()) {
                    File(CacheDirectories.getCategoryCacheDirectory(categoryName)).listFiles()?.let { files ->
                        if (files.isNotEmpty()) {
                            files.firstOrNull(MediaFilters.isMedia)?.let {
                                mediaType =
                                    if (ViewUtils.isVideoPath(it.absolutePath)) "MEDIA_VIDEO" else "MEDIA_IMAGE"
                                mediaPath = it.absolutePath
                            }
                        }
                    }
                }
            }
            else -> return
        }
    }

    /**
     * CB_SINGLE returns the stored path; CB_CATEGORY returns the file pickRandom takes from the
     * directory listing; an empty or missing directory and any other type give an empty string.
     */
    fun getPreviewImage(): String {
        when (type) {
            "CB_SINGLE" -> return mediaPath
            "CB_CATEGORY" -> {
                File(CacheDirectories.getCategoryCacheDirectory(categoryName)).listFiles()?.let { files ->
                    if (files.isNotEmpty()) return files.pickRandom().absolutePath
                }
                return ""
            }
        }

        return ""
    }

    /**
     * With ringingMediaPath emptied, getRingtoneUri always ends at the helper for system ringing.
     */
    fun setRingingSystem() {
        ringingType = "RINGING_TYPE_SYSTEM"
        ringingMediaPath = ""
    }

    fun setTypeMedia(mediaType: String, mediaPath: String) {
        type = "CB_SINGLE"
        categoryName = ""
        this.mediaType = mediaType
        this.mediaPath = mediaPath

        // A video rings from mediaPath itself, so the custom path is cleared; an image replaces
        // only video ringing and keeps audio or system choices.
        if (mediaType == "MEDIA_VIDEO") {
            ringingType = "RINGING_TYPE_VIDEO"
            ringingMediaPath = ""
        } else if(mediaType == "MEDIA_IMAGE" && ringingType == "RINGING_TYPE_VIDEO") setRingingSystem()
    }

    /**
     * Clearing the media lets setMediaIfNeeded refill it from the category later.
     */
    fun setTypeCategory(categoryName: String) {
        type = "CB_CATEGORY"
        this.categoryName = categoryName
        mediaType = ""
        mediaPath = ""
        if(ringingType == "RINGING_TYPE_VIDEO") setRingingSystem()
    }

    /**
     * Judges the whole category from one file chosen by pickRandom; a missing or empty directory
     * gives false, and any exception is printed, logged and treated as false.
     */
    val isVideoCategory: Boolean
        get() = try {
            File(CacheDirectories.getCategoryCacheDirectory(categoryName)).listFiles()?.let { files ->
                if (files.isNotEmpty()) ViewUtils.isVideoPath(files.pickRandom().absolutePath) else false
            } == true
        } catch (exception: Exception) {
            exception.printStackTrace()
            exception.logException()
            false
        }

    /**
     * Example: RINGING_TYPE_AUDIO with an empty ringingMediaPath returns the helper's Uri for key,
     * with a path it returns that path parsed; any other ringingType uses the helper.
     */
    fun getRingtoneUri(joltRingtoneHelper: RingtoneHelper, key: String?, fastCall: Boolean): Uri {
        val ringtoneUri: Uri
        when (ringingType) {
            "RINGING_TYPE_VIDEO" -> {
                ringtoneUri = if (mediaPath.isEmpty()) {
                    joltRingtoneHelper.getRingtoneUri(key)
                } else {
                    Uri.parse(mediaPath)
                }
            }
            "RINGING_TYPE_AUDIO" -> {
                ringtoneUri = if (ringingMediaPath.isEmpty()) {
                    joltRingtoneHelper.getRingtoneUri(key)
                } else {
                    Uri.parse(ringingMediaPath)
                }
            }
            "RINGING_TYPE_SYSTEM" -> {
                // Use the helper's ringtone if fastCall is set and nothing is custom assigned
                ringtoneUri = if (!fastCall || customAssigned) {
                    // Reached when fastCall is off or a ringtone was custom assigned: a stored
                    // path wins over the helper.
                    if (ringingMediaPath.isEmpty()) {
                        joltRingtoneHelper.getRingtoneUri(key)
                    } else {
                        Uri.parse(ringingMediaPath)
                    }
                } else {
                    joltRingtoneHelper.getRingtoneUri(key)
                }
            }
            else -> {
                ringtoneUri = joltRingtoneHelper.getRingtoneUri(key)
            }
        }
        return ringtoneUri
    }


    //region: Parcel block
    /////***************** PARCEL IMPLEMENTATION ***************////////
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel must read these in exactly this order; booleans travel as 1 or 0.
        dest.writeInt(db_id)
        dest.writeString(type)
        dest.writeString(categoryName)
        dest.writeString(mediaPath)
        dest.writeString(mediaType)
        dest.writeString(ringingType)
        dest.writeString(ringingMediaPath)
        dest.writeLong(lastUpdatedOn)
        dest.writeInt(if (customAssigned) 1 else 0)
        dest.writeInt(if (contactImageBackground) 1 else 0)
        dest.writeInt(if (isGroup) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CallScreenConfig> {
        override fun createFromParcel(parcel: Parcel): CallScreenConfig {
            val db_id = parcel.readInt()
            // The !! holds because all six string fields are non-null when written.
            val type = parcel.readString()!!
            val categoryName = parcel.readString()!!
            val mediaPath = parcel.readString()!!
            val mediaType = parcel.readString()!!
            val ringingType = parcel.readString()!!
            val ringingMediaPath = parcel.readString()!!
            val lastUpdatedOn = parcel.readLong()
            val customAssigned = parcel.readInt() != 0
            val contactImageBackground = parcel.readInt() != 0
            val isGroup = parcel.readInt() != 0

            return CallScreenConfig(
                db_id,
                type,
                categoryName,
                mediaPath,
                mediaType,
                ringingType,
                ringingMediaPath,
                lastUpdatedOn,
                customAssigned,
                contactImageBackground,
                isGroup
            )
        }

        override fun newArray(size: Int): Array<CallScreenConfig?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
