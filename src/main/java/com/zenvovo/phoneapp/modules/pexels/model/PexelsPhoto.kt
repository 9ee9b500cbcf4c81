package com.zenvovo.phoneapp.modules.pexels.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// One photo of the Pexels photo API: its page, its photographer and the links to its sizes (`src`).
data class PexelsPhoto(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("photographer")
    var photographer: String? = null,
    @SerializedName("photographer_url")
    var photographerUrl: String? = null,
    @SerializedName("src")
    var src: Src? = null,
) : Parcelable {

    // The link stored for a call-screen category: the portrait size, else the largest one offered (guess).
    val imageForCategory: String
        get() = src?.portrait ?: src?.large2x ?: src?.original ?: ""

    // The link shown in the picker's grid (the category's own size)
    val thumbnail: String
        get() = imageForCategory

    // The links to the sizes Pexels offers of the photo.
    data class Src(
        @SerializedName("original")
        var original: String? = null,
        @SerializedName("large2x")
        var large2x: String? = null,
        @SerializedName("portrait")
        var portrait: String? = null,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(url)
        dest.writeString(photographer)
        dest.writeString(photographerUrl)
        dest.writeInt(if (src == null) 0 else 1)
        src?.let {
            dest.writeString(it.original)
            dest.writeString(it.large2x)
            dest.writeString(it.portrait)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PexelsPhoto> {
        override fun createFromParcel(parcel: Parcel): PexelsPhoto {
            val id = parcel.readValue(Long::class.java.classLoader) as Long?
            val url = parcel.readString()
            val photographer = parcel.readString()
            val photographerUrl = parcel.readString()
            val src = if (parcel.readInt() != 0) Src(parcel.readString(), parcel.readString(), parcel.readString()) else null
            return PexelsPhoto(id, url, photographer, photographerUrl, src)
        }

        override fun newArray(size: Int): Array<PexelsPhoto?> = arrayOfNulls(size)
    }
}
