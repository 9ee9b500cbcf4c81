package com.zenvovo.phoneapp.modules.dialer.models

import android.os.Parcel
import android.os.Parcelable

data class Contact(
    var contact_id: Int? = -1,
    val photo_uri: String? = "",
    val contact_acc_type: String? = "",
    val contact_type: Int? = -1,
    val display_name: String? = "",
    val display_phone: String? = "",
) : Parcelable {

    /////***************** PARCEL IMPLEMENTATION ***************////////
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        val contactId = contact_id
        if (contactId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contactId)
        }
        dest.writeString(photo_uri)
        dest.writeString(contact_acc_type)
        if (contact_type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contact_type)
        }
        dest.writeString(display_name)
        dest.writeString(display_phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            return Contact(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }
}
