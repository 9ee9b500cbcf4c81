/*
 * Stores one contact's call-screen assignment: the contact details, a background and a ringing
 * mode. The background is single media, a category or the default, and the ringing mode may come
 * with its own media path. The three background setters each rewrite type, categoryName, mediaType
 * and mediaPath together and keep ringingType consistent with the new background. Parcelling
 * writes all thirteen fields in declaration order, and Creator reads them back in that same order.
 */
package com.zenvovo.phoneapp.data.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheDirectories
import com.zenvovo.phoneapp.R
import java.io.File
import java.util.UUID

/**
 * By default each new instance gets a random UUID id, the current time, system ringing and
 * ASSIGNED_CONTACT as its kind; groupId defaults to -1.
 */
data class AssignedContacts(
    var db_id: String = UUID.randomUUID().toString(),
    var contact_name: String = "",
    var contact_number: String = "",
    var contact_id: String = "",
    var type: String = "",
    var categoryName: String = "",
    var mediaPath: String = "",
    var mediaType: String = "",
    var ringingType: String = "RINGING_TYPE_SYSTEM",
    var ringingMediaPath: String = "",
    var datetime : Long = System.currentTimeMillis(),
    var assignedType: String = "ASSIGNED_CONTACT",
    var groupId : Long = -1
): Parcelable {

    fun isContactAssigned(): Boolean {
        // An empty assignedType is treated the same as ASSIGNED_CONTACT.
        return assignedType.isEmpty() || assignedType == "ASSIGNED_CONTACT"
    }

    fun contactNumbers() : List<String> {
        // Splits the comma-joined numbers and trims each one; "123, 456" gives ["123", "456"],
        // while an empty contact_number gives a single empty entry.
        return contact_number.split(",").map { it.trim() }
    }

    fun setTypeMedia(mediaType: String, mediaPath : String){
        type = "CB_SINGLE"
        categoryName = ""
        this.mediaType = mediaType
        this.mediaPath = mediaPath
        // A video background also becomes the ringing source, so any separate ringing media path
        // is cleared. An image background only drops an earlier video ringing mode, because there
        // is no longer a video to play. Any other mediaType leaves the ringing settings as they
        // were.
        when(mediaType){
            "MEDIA_VIDEO" -> {
                this.ringingType = "RINGING_TYPE_VIDEO"
                ringingMediaPath = ""
            }
            "MEDIA_IMAGE" -> {
                if(ringingType == "RINGING_TYPE_VIDEO") {
                    setRingingSystem()
                }
            }
        }
    }

    fun setTypeCategory(categoryName: String){
        type = "CB_CATEGORY"
        this.categoryName = categoryName
        mediaType = ""
        mediaPath = ""
        // A category background has no video, so a video ringing mode falls back to the system
        // ringtone.
        if(ringingType == "RINGING_TYPE_VIDEO") {
            setRingingSystem()
        }
    }

    /**
     * Clears every background field; with type empty, getPreviewImage returns an empty string.
     */
    fun setDefaultBackground(){
        type = ""
        categoryName = ""
        mediaType = ""
        mediaPath = ""
        if(ringingType == "RINGING_TYPE_VIDEO") {
            setRingingSystem()
        }
    }

    fun setRingingSystem(){
        ringingType = "RINGING_TYPE_SYSTEM"
        ringingMediaPath = ""
    }

    fun isRingingVideoOrCustomAudio() : Boolean {
        return ringingType == "RINGING_TYPE_VIDEO" || ringingType == "RINGING_TYPE_AUDIO"
    }

    fun getRingtoneName(context: Context): String {
        // Any ringingType outside the three known values shows the select prompt string.
        return when(ringingType){
            "RINGING_TYPE_VIDEO" -> {
                context.getString(R.string.video_sound)
            }
            "RINGING_TYPE_SYSTEM" -> {
                context.getString(R.string.system_ringtone)
            }
            "RINGING_TYPE_AUDIO" -> {
                context.getString(R.string.custom_ringtone)
            }
            else -> context.getString(R.string.select)
        }
    }

    fun getPreviewImage() = when{
        type == "CB_SINGLE" -> mediaPath
        type == "CB_CATEGORY" -> {
            // listFiles gives null when the directory is missing or unreadable. Both that case and
            // an empty folder yield an empty preview path; otherwise the first file in the order
            // listFiles returned is used.
            val categoryDir = File(CacheDirectories.getCategoryCacheDirectory(categoryName)).listFiles()
            if(categoryDir.isNullOrEmpty()){
                ""
            } else {
                categoryDir.first().absolutePath
            }
        }
        else -> ""
    }

    class Creator : Parcelable.Creator<AssignedContacts> {
        override fun createFromParcel(source: Parcel): AssignedContacts {
            // Arguments follow constructor order, which matches the order writeToParcel writes in;
            // the two longs are datetime and groupId, at positions eleven and thirteen.
            return AssignedContacts(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readLong()
            )
        }

        override fun newArray(size: Int): Array<AssignedContacts?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(db_id)
            writeString(contact_name)
            writeString(contact_number)
            writeString(contact_id)
            writeString(type)
            writeString(categoryName)
            writeString(mediaPath)
            writeString(mediaType)
            writeString(ringingType)
            writeString(ringingMediaPath)
            writeLong(datetime)
            writeString(assignedType)
            writeLong(groupId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssignedContacts> =
            Creator()
    }
}
