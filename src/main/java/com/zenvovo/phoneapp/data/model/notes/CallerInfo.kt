package com.zenvovo.phoneapp.data.model.notes

import android.os.Parcel
import android.os.Parcelable

// A caller a note is about; stored as JSON in JoltNotes.calls.
data class CallerInfo(
    var contactId: Int = 0,
    var name: String = "",
    var number: String = "",
) : Parcelable {

    val displayName: String
        get() = name.ifEmpty { number }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(contactId)
        dest.writeString(name)
        dest.writeString(number)
    }

    companion object CREATOR : Parcelable.Creator<CallerInfo> {
        override fun createFromParcel(parcel: Parcel): CallerInfo {
            return CallerInfo(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CallerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
