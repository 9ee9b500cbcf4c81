/*
 * Carries a finished call's contact details, timing and flags between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, and CREATOR rebuilds instances through that constructor.
 */
package com.zenvovo.phoneapp.modules.dialer.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Immutable summary of a call: contact details, timing, direction and whether it was a video call.
 */
data class AfterCallSummary(
    val displayName: String,
    val phoneNumber: String,
    val photoUri: String,
    val contactId: Int,
    val connectTimeMillis: Long,
    val endTimeMillis: Long,
    val durationMillis: Long,
    val isIncoming: Boolean,
    val isAdEligible: Boolean,
    val isVideoCall: Boolean = false
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string read throws
     * NullPointerException at the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        displayName = parcel.readString()!!,
        phoneNumber = parcel.readString()!!,
        photoUri = parcel.readString()!!,
        contactId = parcel.readInt(),
        connectTimeMillis = parcel.readLong(),
        endTimeMillis = parcel.readLong(),
        durationMillis = parcel.readLong(),
        isIncoming = parcel.readInt() != 0,
        isAdEligible = parcel.readInt() != 0,
        isVideoCall = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(phoneNumber)
        parcel.writeString(photoUri)
        parcel.writeInt(contactId)
        parcel.writeLong(connectTimeMillis)
        parcel.writeLong(endTimeMillis)
        parcel.writeLong(durationMillis)
        // Booleans travel as ints, 1 for true and 0 for false; the constructor treats any non-zero
        // value as true.
        parcel.writeInt(if (isIncoming) 1 else 0)
        parcel.writeInt(if (isAdEligible) 1 else 0)
        parcel.writeInt(if (isVideoCall) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Android's Parcelable machinery can find it by that name.
     */
    companion object CREATOR : Parcelable.Creator<AfterCallSummary> {
        override fun createFromParcel(parcel: Parcel) = AfterCallSummary(parcel)
        override fun newArray(size: Int) = arrayOfNulls<AfterCallSummary?>(size)
    }
}
