/*
 * Holds one note that comes from a reminder, a call or manual entry, marked by the notesFrom
 * string. Its computed properties choose drawable icons, a display title and a time to show from
 * that marker, the call type and the attached callers. It is Parcelable: writeToParcel and
 * createFromParcel must handle the fields in exactly the same order, with the caller list stored
 * as a count followed by each CallerInfo's own parcel data.
 */
package com.zenvovo.phoneapp.data.model.notes

import android.os.Parcel
import android.os.Parcelable
import android.provider.CallLog

import com.zenvovo.phoneapp.R

import java.util.Calendar

/**
 * All fields are mutable; createdOn and updatedOn default to the time the object is constructed.
 */
data class JoltNotes(
    var id: Long = 0,
    var title: String = "",
    var note: String = "",
    var notesFrom: String = "",
    var reminderTimeMillis: Long = 0L,
    var reminderType:String = "",
    var reminderValue: String = "",
    var calls: MutableList<CallerInfo> = mutableListOf(),
    var callType: Int = 0,
    var callTimeInMillis: Long = 0,
    var createdOn: Long = System.currentTimeMillis(),
    var updatedOn: Long = System.currentTimeMillis(),
    var notified: Boolean = false,
) : Parcelable {

    val icon: Int
        get() {
            return when (notesFrom) {
                "NOTE_FROM_REMINDER" -> R.drawable.alarm_fill
                "NOTE_FROM_CALL" -> R.drawable.outline_phone_24
                "NOTE_FROM_MANUAL" -> R.drawable.outline_event_note_24
                else -> {
                    // Any unrecognised notesFrom value gets the same icon as a manual note.
                    R.drawable.outline_event_note_24
                }
            }
        }

    val chipIcon: Int
        get() {
            return when (notesFrom) {
                "NOTE_FROM_REMINDER" -> R.drawable.outline_notifications_24
                "NOTE_FROM_CALL" -> {
                    // Only incoming and outgoing calls get arrow icons; missed, rejected or any
                    // other call type falls back to the plain phone icon.
                    when (callType) {
                        CallLog.Calls.INCOMING_TYPE -> {
                            R.drawable.ic_diagonal_arrow_left_down_outline
                        }

                        CallLog.Calls.OUTGOING_TYPE -> {
                            R.drawable.ic_diagonal_arrow_right_up_outline
                        }
                        else -> {
                            R.drawable.outline_phone_24
                        }
                    }
                }

                else -> {
                    R.drawable.outline_event_note_24
                }
            }
        }

    val displayTitle: String
        get() {
            // Example: callers "Ann" and "Bob" with title "Follow up" give "Ann, Bob • Follow up";
            // with no callers only the title is shown, and with neither the result is an empty
            // string.
            return buildString {
                if(calls.isNotEmpty()){
                    append("${calls.joinToString(", ") { it.displayName }}")
                }
                if (title.isNotEmpty()) {

                    if (calls.isNotEmpty()) {
                        append(" • ")
                    }
                    append(title)
                }
            }
        }


    fun isNoteFromCall(): Boolean{
        return notesFrom == "NOTE_FROM_CALL"
    }

    fun shouldShowChip():Boolean{
        return notesFrom == "NOTE_FROM_CALL" || notesFrom == "NOTE_FROM_REMINDER"
    }

    fun isReminder(): Boolean{
        // A zero or negative reminder time means the note has no reminder.
        return reminderTimeMillis > 0L
    }

    /**
     * For a note without a reminder, this returns a calendar set to the current time.
     */
    fun getReminderCalendarInstance(): Calendar{
        return Calendar.getInstance().apply {
            if (isReminder()){
                timeInMillis = reminderTimeMillis
            }
        }
    }

    /**
     * A call note shows its call time, a reminder note its reminder time, and any other note its
     * creation time.
     */
    fun getTimeToShow(): Long{
        return when(notesFrom){
            "NOTE_FROM_CALL" -> callTimeInMillis
            "NOTE_FROM_REMINDER" -> reminderTimeMillis
            else -> createdOn
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(note)
        dest.writeString(notesFrom)
        dest.writeLong(reminderTimeMillis)
        dest.writeString(reminderType)
        dest.writeString(reminderValue)
        // The count goes first so that createFromParcel knows how many CallerInfo entries to read
        // back.
        dest.writeInt(calls.size)
        calls.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(callType)
        dest.writeLong(callTimeInMillis)
        dest.writeLong(createdOn)
        dest.writeLong(updatedOn)
        // The Boolean is stored as 1 or 0, and any nonzero value is read back as true.
        dest.writeInt(if (notified) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<JoltNotes> {
        override fun createFromParcel(parcel: Parcel): JoltNotes {
            // Named arguments are evaluated in the order written, so these reads follow
            // writeToParcel's order; reordering them would shift every later field.
            return JoltNotes(
                id = parcel.readLong(),
                title = parcel.readString()!!,
                note = parcel.readString()!!,
                notesFrom = parcel.readString()!!,
                reminderTimeMillis = parcel.readLong(),
                reminderType = parcel.readString()!!,
                reminderValue = parcel.readString()!!,
                calls = mutableListOf<CallerInfo>().apply {
                    // The size is read here, after reminderValue and before callType, matching the
                    // position where it was written.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(CallerInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                callType = parcel.readInt(),
                callTimeInMillis = parcel.readLong(),
                createdOn = parcel.readLong(),
                updatedOn = parcel.readLong(),
                notified = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<JoltNotes?> {
            return arrayOfNulls(size)
        }
    }

}
