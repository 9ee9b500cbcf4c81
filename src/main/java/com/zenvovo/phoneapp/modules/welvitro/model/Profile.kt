/*
 * Profile is a Room entity stored in the "Profile" table and is also Parcelable, so the same
 * object can be persisted and passed between Android components. Its fields fall into a schedule
 * (timeType, days, startTime, endTime), call rejection settings, custom ringing settings and an
 * icon reference. The private Parcel constructor rebuilds a Profile by reading fields in exactly
 * the order writeToParcel writes them. isProfileValidForToday checks the clock time against the
 * start/end window and today's weekday against the stored days.
 */
package com.zenvovo.phoneapp.modules.welvitro.model

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateFormat
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.core.content.ContextCompat
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb
import org.json.JSONArray
import java.util.Calendar
import java.util.Date

@Entity(tableName = "Profile")
data class Profile(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @ColumnInfo(name = "name")
    var name: String = "",

    @ColumnInfo(name = "minutes")
    var minutes: Int = 0,

    @ColumnInfo(name = "time")
    var time: Long = 0,

    @ColumnInfo(name = "action")
    var action: String = "",

    @ColumnInfo(name = "message")
    var message: String = "",

    @ColumnInfo(name = "active")
    var active: Boolean = false,


    // time attr
    @ColumnInfo(name = "timeType")
    var timeType: String = "time_fixed",

    @ColumnInfo(name = "days")
    var days: String? = "",

    @ColumnInfo(name = "startTime")
    var startTime: Long? = 0,

    @ColumnInfo(name = "endTime")
    var endTime: Long? = 0,



    // reject call attr
    @ColumnInfo(name = "rejectType")
    var rejectType: String = "",

    @ColumnInfo(name = "rejectMessage")
    var rejectMessage: String = "",



    // custom ringing attr
    @ColumnInfo(name = "volume")
    var volume: Int = 0,

    @ColumnInfo(name = "ringtoneUri")
    var ringtoneUri: String = "",

    @ColumnInfo(name = "vibrateCalls")
    var vibrateCalls: Boolean = false,


    // icon id
    @ColumnInfo(name = "iconId")
    var iconId: Int = -1,

): Parcelable {

    /**
     * Reads must stay in the same order and types as writeToParcel. For each nullable Long, an int
     * flag is read first, and 0 restores null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }


    fun getCustomRinging(): CustomRinging {
        return CustomRinging().apply {
            // An empty stored string means no ringtone and becomes a null Uri. Any other value is
            // parsed as a Uri.
            this.ringtoneUri = if ((this@Profile.ringtoneUri.isEmpty())) null else Uri.parse(this@Profile.ringtoneUri)
            this.vibrateCalls = this@Profile.vibrateCalls
            this.volume = this@Profile.volume
        }
    }

    /**
     * Returns fixed silent settings and ignores the stored volume, ringtone and vibration.
     */
    fun getMuteRinging(): CustomRinging {
        return CustomRinging().apply {
            this.ringtoneUri = null
            this.vibrateCalls = false
            this.volume = 0
        }
    }

    /**
     * Requires non-null startTime and endTime, since the !! operator throws otherwise. Only the
     * time of day is compared, and both bounds are inclusive. When start > end the window wraps
     * past midnight. For example, with start 22:00 and end 06:00, 23:00 passes, but 12:00 is after
     * the end and before the start, so it returns false.
     */
    fun isProfileValidForToday(): Boolean {
        val currentTime = timeOfDay(System.currentTimeMillis())
        val start = timeOfDay(startTime!!)
        val end = timeOfDay(endTime!!)
        if (start <= end) {
            if (currentTime < start) return false
            if (currentTime > end) return false
        } else if (currentTime < start && currentTime > end) return false

        // days holds a JSON array of weekday names. A null or empty value becomes an empty array,
        // so the method returns false.
        val activeDays = JSONArray(if (days.isNullOrEmpty()) "[]" else days)

        for (i in 0 until activeDays.length()) {
            val item = activeDays.get(i)
            // "EEEE" gives the full weekday name in the device's default locale. Stored names must
            // match that exact text to count as today.
            val today = DateFormat.format("EEEE", Date()).toString()

            if (today == item) return true
        }
        return false
    }

    /**
     * Returns milliseconds since local midnight. For example, 08:30:15.250 gives 28800000 +
     * 1800000 + 15000 + 250 = 30615250.
     */
    private fun timeOfDay(millis: Long): Long {
        val c = Calendar.getInstance().apply { timeInMillis = millis }
        return c.get(Calendar.HOUR_OF_DAY) * 3600000L + c.get(Calendar.MINUTE) * 60000L +
            c.get(Calendar.SECOND) * 1000L + c.get(Calendar.MILLISECOND)
    }

    /**
     * Starts with the default phone drawable and replaces it only when the store exists, has an
     * entry for iconId and that entry has a drawable.
     */
    fun getIcon(context: Context): Drawable? {
        var icon = ContextCompat.getDrawable(context, R.drawable.ic_round_phone_24)
        WelviTroDb.getProfileStore(context)?.let {
            it.getIconById(iconId)?.let { iconEntry ->
                iconEntry.drawable?.let { drawable ->
                    icon = drawable
                }
            }
        }
        return icon
    }

    /**
     * Booleans are written as 1/0 ints. Each nullable Long is written as a presence flag, followed
     * by the value only when it is present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(minutes)
        parcel.writeLong(time)
        parcel.writeString(action)
        parcel.writeString(message)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(timeType)
        parcel.writeString(days)
        if (startTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startTime!!)
        }
        if (endTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTime!!)
        }
        parcel.writeString(rejectType)
        parcel.writeString(rejectMessage)
        parcel.writeInt(volume)
        parcel.writeString(ringtoneUri)
        parcel.writeInt(if (vibrateCalls) 1 else 0)
        parcel.writeInt(iconId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs this CREATOR object to rebuild Profiles and arrays of them from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(parcel)
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }

}
