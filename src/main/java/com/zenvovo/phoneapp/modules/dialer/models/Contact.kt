/*
 * Models a device contact: nullable list-row fields next to full details such as numbers, emails,
 * addresses, organization, groups and ringtone. The non-null getters and getDisplayName turn nulls
 * and blanks into one name through a fallback chain that name, lookupName and sortKey reuse.
 * Parcel writes nullable ints as a flag then a value and lists as serialized ArrayLists, read back
 * in the same order.
 */
package com.zenvovo.phoneapp.modules.dialer.models

import android.os.Parcel
import android.os.Parcelable
import contacts.ContactAddress
import contacts.ContactEmail
import contacts.ContactEntry
import contacts.ContactNumber
import contacts.ContactOrganization
import models.SortableContact

data class Contact(
    var contact_id: Int? = -1,
    val photo_uri: String? = "",
    val contact_acc_type: String? = "",
    val contact_type: Int? = -1,
    val display_name: String? = "",
    val display_phone: String? = "",
    // the contact's details, as read from the contacts provider
    val id: Int = -1,
    val nickname: String = "",
    val phoneNumbers: List<ContactNumber> = emptyList(),
    val emails: List<ContactEmail> = emptyList(),
    val addresses: List<ContactAddress> = emptyList(),
    val dataEntries: List<ContactEntry> = emptyList(),
    val notes: String = "",
    val organization: ContactOrganization = ContactOrganization(),
    val websites: List<String> = emptyList(),
    val groups: List<SortableContact> = emptyList(),
    val ringtone: String? = null,
) : Parcelable, java.io.Serializable {

    /**
     * A null id reads as -1, a null name or photo as empty.
     */
    val contactId: Int get() = contact_id ?: -1
    val name: String get() = display_name.orEmpty()
    val photoUri: String get() = photo_uri.orEmpty()

    // The name shown for the contact: its name, else its nickname, company or number
    // The number to call: the primary one, else the first.
    fun primaryNumber(): ContactNumber? = phoneNumbers.firstOrNull { it.isPrimary } ?: phoneNumbers.firstOrNull()

    // The name lists show (display name, else nickname / company).
    fun name(): String = getDisplayName()

    // The name a lookup / swipe action uses.
    fun lookupName(): String = getDisplayName()

    // The fast-scroll section of the contact: its name's first letter.
    fun sortKey(): String = getDisplayName().firstOrNull()?.toString() ?: "#"

    /**
     * Example: empty name and nickname with a company set returns the company; if that is empty
     * too, the first number, then display_phone, finally an empty string.
     */
    fun getDisplayName(): String = name.ifEmpty { nickname }.ifEmpty { organization.company }
        .ifEmpty { phoneNumbers.firstOrNull()?.number.orEmpty() }.ifEmpty { display_phone.orEmpty() }

    /////***************** PARCEL IMPLEMENTATION ***************////////
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        val contactId = contact_id
        // Flag 0 means null, 1 means a value follows.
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
        dest.writeInt(id)
        dest.writeString(nickname)
        // Copies into ArrayList so writeSerializable gets a Serializable list.
        dest.writeSerializable(ArrayList(phoneNumbers))
        dest.writeSerializable(ArrayList(emails))
        dest.writeSerializable(ArrayList(addresses))
        dest.writeSerializable(ArrayList(dataEntries))
        dest.writeString(notes)
        dest.writeSerializable(organization)
        dest.writeStringList(websites)
        dest.writeSerializable(ArrayList(groups))
        dest.writeString(ringtone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            // Arguments are read in the write order; null strings for non-null fields become empty
            // and a missing organization becomes a default one.
            return Contact(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString().orEmpty(),
                parcel.readList(),
                parcel.readList(),
                parcel.readList(),
                parcel.readList(),
                parcel.readString().orEmpty(),
                parcel.readSerializable() as? ContactOrganization ?: ContactOrganization(),
                parcel.createStringArrayList().orEmpty(),
                parcel.readList(),
                parcel.readString()
            )
        }

        /**
         * Checks only that an ArrayList came back, not its element type; anything else yields an
         * empty list.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> Parcel.readList(): List<T> = (readSerializable() as? ArrayList<T>).orEmpty()

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }
}
