package com.zenvovo.phoneapp.modules.pexels.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// The Pexels user who published a video (the `user` object of the Pexels video API).
data class User(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("url")
    var url: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(name)
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User =
            User(parcel.readValue(Long::class.java.classLoader) as Long?, parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
