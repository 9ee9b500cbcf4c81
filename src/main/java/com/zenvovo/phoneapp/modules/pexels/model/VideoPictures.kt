/*
 * Holds one picture entry of a video, mapped by Gson from the JSON keys id, picture and nr, and
 * makes it Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field order,
 * because Parcel values carry no names.
 */
package com.zenvovo.phoneapp.modules.pexels.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoPictures(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("picture")
    var picture: String? = null,
    @SerializedName("nr")
    var nr: Int? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VideoPictures> {
        override fun createFromParcel(parcel: Parcel): VideoPictures {
            // Each nullable Int is a flag, then an optional value: a 0 flag gives null and reads
            // nothing more, so the next read starts at the following field.
            return VideoPictures(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it != 0) parcel.readInt() else null }

            )
        }

        override fun newArray(size: Int): Array<VideoPictures?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        dest.writeString(picture)
        if (nr == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nr!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


}
