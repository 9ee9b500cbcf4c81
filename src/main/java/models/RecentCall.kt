package models

import android.os.Parcel
import android.os.Parcelable

// One row (or one group of rows) of the call log, as shown in the recents list
data class RecentCall(
    val id: Int,
    val number: String,
    val name: String,
    val photoUri: String,
    // call time in seconds since the epoch
    val date: Int,
    val duration: Int,
    val type: Int,
    // how many SIM accounts can call (-1 unknown); a SIM badge is shown when more than one
    val count: Int = -1,
    val subId: String? = null,
    // the SIM slot the call went through
    val simSlot: Int? = null,
    // the row comes from the app's trash, not from the system call log
    val inTrash: Boolean = false,
    // ids of the other call-log (or trash) rows grouped into this one
    val groupedCallIds: ArrayList<Int> = ArrayList(),
    // the SIM account's highlight colour (null: none)
    val simColor: Int? = null,
    val isVideoCall: Boolean = false,
    val isRcsCall: Boolean = false,
    // the row shows how many calls it groups (the "calls counter" setting)
    val showCount: Boolean = false,
    // a missed call not yet seen
    val isMissedUnread: Boolean = false,
    val isWifiCall: Boolean = false,
    // the name the call log cached for the number ("" when none)
    val cachedName: String = "",
    val countryIso: String = "",
    val cachedPhotoUri: String = ""
) : Parcelable {
    // the number is on the phone's blocked list
    var isBlocked: Boolean = false

    // the contact the number belongs to (-1: none known)
    var contactId: Int = -1

    // the number is an emergency number
    val emergency: Boolean
        get() = try {
            android.telephony.PhoneNumberUtils.isEmergencyNumber(number)
        } catch (e: Exception) {
            false
        }

    // Parcelable: the call travels to the call-history screen as the "call" extra
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(arrayOf<Any?>(id, number, name, photoUri, date, duration, type, count, subId, simSlot, inTrash,
            groupedCallIds, simColor, isVideoCall, isRcsCall, showCount, isMissedUnread, isWifiCall, cachedName,
            countryIso, cachedPhotoUri, isBlocked, contactId))
    }

    companion object CREATOR : Parcelable.Creator<RecentCall> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(source: Parcel): RecentCall {
            val v = source.readValue(RecentCall::class.java.classLoader) as Array<Any?>
            return RecentCall(v[0] as Int, v[1] as String, v[2] as String, v[3] as String, v[4] as Int, v[5] as Int,
                v[6] as Int, v[7] as Int, v[8] as String?, v[9] as Int?, v[10] as Boolean, v[11] as ArrayList<Int>,
                v[12] as Int?, v[13] as Boolean, v[14] as Boolean, v[15] as Boolean, v[16] as Boolean, v[17] as Boolean,
                v[18] as String, v[19] as String, v[20] as String).apply {
                isBlocked = v[21] as Boolean
                contactId = v[22] as Int
            }
        }

        override fun newArray(size: Int): Array<RecentCall?> = arrayOfNulls(size)
    }
}
