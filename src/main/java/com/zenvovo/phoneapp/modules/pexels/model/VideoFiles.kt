package com.zenvovo.phoneapp.modules.pexels.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// One encoding of a Pexels video (an entry of `video_files`): its size and the link to the file.
data class VideoFiles(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("quality")
    var quality: String? = null,
    @SerializedName("file_type")
    var fileType: String? = null,
    @SerializedName("width")
    var width: Int? = null,
    @SerializedName("height")
    var height: Int? = null,
    @SerializedName("link")
    var link: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(quality)
        dest.writeString(fileType)
        dest.writeValue(width)
        dest.writeValue(height)
        dest.writeString(link)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoFiles> {
        override fun createFromParcel(parcel: Parcel): VideoFiles {
            val loader = VideoFiles::class.java.classLoader
            return VideoFiles(
                parcel.readValue(loader) as Long?,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<VideoFiles?> = arrayOfNulls(size)
    }
}
