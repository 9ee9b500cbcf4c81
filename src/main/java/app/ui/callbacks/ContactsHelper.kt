package app.ui.callbacks

import android.Manifest
import android.app.Application
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.telephony.PhoneNumberUtils
import android.widget.ImageView
import app.backup2.PlaceholderBitmaps
import calls.ContactCallHelper
import com.google.gson.Gson
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import contacts.ContactAddress
import contacts.ContactEmail
import contacts.ContactEntry
import contacts.ContactNumber
import contacts.ContactOrganization
import extensions.CursorUtils
import models.ContactSource
import models.SortableContact

// Reads the phone's contacts (ContactsContract) and draws contact avatars.
class ContactsHelper(
    val application: Application,
    private val gson: Gson,
    private val preferences: JoltPreference
) {
    // Loads all contacts with their details and hands them to [callback]
    fun getContacts(callback: (ArrayList<Contact>) -> Unit) {
        callback(loadContacts(null))
    }

    // Loads the contacts the contact-source filter shows: not only in ignored sources and, when
    // ONLY_CONTACTS_WITH_NUMBERS is on, only those with a number
    fun getShownContacts(callback: (ArrayList<Contact>) -> Unit) {
        val contacts = loadContacts(null)
        val ignored = getIgnoredContactSources()
        val onlyWithNumbers = preferences.inner.getBoolean("ONLY_CONTACTS_WITH_NUMBERS", true)
        val sourcesOf = HashMap<Int, HashSet<String>>()
        if (ignored.isNotEmpty()) {
            ContactCallHelper.queryWithCursor(
                application, ContactsContract.RawContacts.CONTENT_URI,
                arrayOf(ContactsContract.RawContacts.CONTACT_ID, ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE),
                "${ContactsContract.RawContacts.DELETED} = 0", null, null, silent = true
            ) { cursor ->
                val id = CursorUtils.getInt(cursor, ContactsContract.RawContacts.CONTACT_ID)
                sourcesOf.getOrPut(id) { HashSet() }.add(sourceKeyOf(
                    CursorUtils.getString(cursor, ContactsContract.RawContacts.ACCOUNT_NAME),
                    CursorUtils.getString(cursor, ContactsContract.RawContacts.ACCOUNT_TYPE)
                ))
            }
        }
        val shown = contacts.filter { contact ->
            (!onlyWithNumbers || contact.phoneNumbers.isNotEmpty()) &&
                (ignored.isEmpty() || sourcesOf[contact.contactId].orEmpty().ifEmpty { setOf(PRIVATE_SOURCE) }.any { it !in ignored })
        }
        callback(ArrayList(shown))
    }

    // The accounts the contacts are stored under; contacts without an account form the phone's own source
    fun getContactSources(): ArrayList<ContactSource> {
        val sources = LinkedHashMap<String, ContactSource>()
        if (!canRead()) return ArrayList()
        ContactCallHelper.queryWithCursor(
            application, ContactsContract.RawContacts.CONTENT_URI,
            arrayOf(ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE),
            "${ContactsContract.RawContacts.DELETED} = 0", null, null, silent = true
        ) { cursor ->
            val name = CursorUtils.getString(cursor, ContactsContract.RawContacts.ACCOUNT_NAME)
            val type = CursorUtils.getString(cursor, ContactsContract.RawContacts.ACCOUNT_TYPE)
            val key = sourceKeyOf(name, type)
            if (!sources.containsKey(key)) {
                sources[key] = if (key == PRIVATE_SOURCE) ContactSource(sources.size, "", PRIVATE_SOURCE, "Phone")
                else ContactSource(sources.size, name, type, name)
            }
        }
        return ArrayList(sources.values)
    }

    // The keys of the contact sources the filter hides ("name:type", or "smt_private" for the phone's own)
    fun getIgnoredContactSources(): HashSet<String> =
        HashSet(preferences.inner.getStringSet("ignored_contact_sources_2", null) ?: emptySet())

    // Deletes the contacts (all their raw contacts) from the phone
    fun deleteContacts(contacts: ArrayList<Contact>) {
        for (contact in contacts) {
            try {
                val uri = android.content.ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.contactId.toLong())
                application.contentResolver.delete(uri, null, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Deletes one contact from the phone; false when the provider deleted nothing or refused
    fun deleteContact(contact: Contact): Boolean = try {
        val uri = android.content.ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.contactId.toLong())
        application.contentResolver.delete(uri, null, null) > 0
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    private fun sourceKeyOf(name: String, type: String): String =
        if (name.isEmpty() && type.isEmpty()) PRIVATE_SOURCE else "$name:$type"

    // The saved contact the number belongs to, or null
    fun getContactByNumber(number: String): Contact? {
        if (number.isBlank() || !canRead()) return null
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        var contactId = -1
        ContactCallHelper.queryWithCursor(
            application, uri, arrayOf(ContactsContract.PhoneLookup._ID), silent = true
        ) { cursor -> if (contactId == -1) contactId = CursorUtils.getInt(cursor, ContactsContract.PhoneLookup._ID) }
        if (contactId > 0) return findContactById(contactId)
        // the lookup table may miss numbers stored in another format
        return loadContacts(null).firstOrNull { contact ->
            contact.phoneNumbers.any { PhoneNumberUtils.compare(it.number, number) }
        }
    }

    fun findContactByNumber(number: String): Contact? = getContactByNumber(number)

    // The contact with this ContactsContract.Contacts id, or null
    fun findContactById(contactId: Int): Contact? {
        if (contactId <= 0) return null
        return loadContacts(contactId).firstOrNull()
    }

    // Sets the ringtone the system rings for the (raw) contact [contactId]
    fun setContactRingtone(contactId: Int, ringtone: Uri) {
        val values = android.content.ContentValues().apply { put(ContactsContract.RawContacts.CUSTOM_RINGTONE, ringtone.toString()) }
        application.contentResolver.update(ContactsContract.RawContacts.CONTENT_URI, values, "${ContactsContract.RawContacts._ID} = ?", arrayOf("$contactId"))
    }

    // Shows the contact's photo, or when there is none an avatar drawn in the chosen avatar style
    fun loadAvatar(photoUriString: String, drawableContainer: ImageView, name: String) {
        if (photoUriString.isNotEmpty()) {
            try {
                drawableContainer.setImageURI(Uri.parse(photoUriString))
                if (drawableContainer.drawable != null) return
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        drawableContainer.setImageBitmap(PlaceholderBitmaps.renderPlaceholder(application, name, 128))
    }

    private fun canRead() = ContactCallHelper.hasPermission(application, Manifest.permission.READ_CONTACTS)

    private class Details(val contactId: Int, val rawId: Int) {
        var name = ""
        var photoUri = ""
        var accountType = ""
        var ringtone: String? = null
        var nickname = ""
        var notes = ""
        var organization = ContactOrganization()
        val numbers = ArrayList<ContactNumber>()
        val emails = ArrayList<ContactEmail>()
        val addresses = ArrayList<ContactAddress>()
        val entries = ArrayList<ContactEntry>()
        val websites = ArrayList<String>()
        val groupIds = ArrayList<Long>()
    }

    // Reads the data rows of all contacts (or of one contact) and builds one Contact per contact
    private fun loadContacts(contactId: Int?): ArrayList<Contact> {
        if (!canRead()) return ArrayList()
        val byContact = LinkedHashMap<Int, Details>()
        val nameColumn = if (preferences.inner.getBoolean("start_name_with_surname", false)) ContactsContract.Data.DISPLAY_NAME_ALTERNATIVE else ContactsContract.Data.DISPLAY_NAME
        val projection = arrayOf(
            ContactsContract.Data.CONTACT_ID, ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.Data.MIMETYPE,
            nameColumn, ContactsContract.Data.PHOTO_URI, ContactsContract.Data.CUSTOM_RINGTONE,
            ContactsContract.RawContacts.ACCOUNT_TYPE, ContactsContract.Data.IS_PRIMARY,
            ContactsContract.Data.DATA1, ContactsContract.Data.DATA2, ContactsContract.Data.DATA3, ContactsContract.Data.DATA4
        )
        val selection = contactId?.let { "${ContactsContract.Data.CONTACT_ID} = ?" }
        val args = contactId?.let { arrayOf(it.toString()) }
        ContactCallHelper.queryWithCursor(
            application, ContactsContract.Data.CONTENT_URI, projection, selection, args,
            "${ContactsContract.Data.DISPLAY_NAME} COLLATE NOCASE ASC", silent = true
        ) { cursor ->
            val id = CursorUtils.getInt(cursor, ContactsContract.Data.CONTACT_ID)
            val details = byContact.getOrPut(id) {
                Details(id, CursorUtils.getInt(cursor, ContactsContract.Data.RAW_CONTACT_ID)).apply {
                    name = CursorUtils.getString(cursor, nameColumn)
                    photoUri = CursorUtils.getString(cursor, ContactsContract.Data.PHOTO_URI)
                    accountType = CursorUtils.getString(cursor, ContactsContract.RawContacts.ACCOUNT_TYPE)
                    ringtone = CursorUtils.getString(cursor, ContactsContract.Data.CUSTOM_RINGTONE).ifEmpty { null }
                }
            }
            val data1 = CursorUtils.getString(cursor, ContactsContract.Data.DATA1)
            val type = CursorUtils.getInt(cursor, ContactsContract.Data.DATA2)
            val label = CursorUtils.getString(cursor, ContactsContract.Data.DATA3)
            when (val mimetype = CursorUtils.getString(cursor, ContactsContract.Data.MIMETYPE)) {
                CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> if (data1.isNotEmpty()) details.numbers.add(
                    ContactNumber(
                        data1, type, label,
                        CursorUtils.getString(cursor, ContactsContract.Data.DATA4)
                            .ifEmpty { PhoneNumberUtils.normalizeNumber(data1) ?: "" },
                        CursorUtils.getInt(cursor, ContactsContract.Data.IS_PRIMARY) != 0
                    )
                )
                CommonDataKinds.Email.CONTENT_ITEM_TYPE -> if (data1.isNotEmpty()) details.emails.add(ContactEmail(data1, type, label))
                CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE -> if (data1.isNotEmpty()) details.addresses.add(ContactAddress(data1, type, label))
                CommonDataKinds.Nickname.CONTENT_ITEM_TYPE -> details.nickname = data1
                CommonDataKinds.Note.CONTENT_ITEM_TYPE -> details.notes = data1
                CommonDataKinds.Organization.CONTENT_ITEM_TYPE -> details.organization =
                    ContactOrganization(data1, CursorUtils.getString(cursor, ContactsContract.Data.DATA4))
                CommonDataKinds.Website.CONTENT_ITEM_TYPE -> if (data1.isNotEmpty()) details.websites.add(data1)
                CommonDataKinds.Event.CONTENT_ITEM_TYPE, CommonDataKinds.Im.CONTENT_ITEM_TYPE ->
                    if (data1.isNotEmpty()) details.entries.add(ContactEntry(data1, type, mimetype))
                CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE -> details.groupIds.add(
                    CursorUtils.getLong(cursor, ContactsContract.Data.DATA1)
                )
            }
        }
        val groups = if (byContact.values.any { it.groupIds.isNotEmpty() }) loadGroups() else emptyMap()
        val result = ArrayList<Contact>(byContact.size)
        for (d in byContact.values) {
            result.add(
                Contact(
                    contact_id = d.contactId,
                    photo_uri = d.photoUri,
                    contact_acc_type = d.accountType,
                    display_name = d.name,
                    display_phone = d.numbers.firstOrNull()?.number.orEmpty(),
                    id = d.rawId,
                    nickname = d.nickname,
                    phoneNumbers = d.numbers,
                    emails = d.emails,
                    addresses = d.addresses,
                    dataEntries = d.entries,
                    notes = d.notes,
                    organization = d.organization,
                    websites = d.websites,
                    groups = d.groupIds.mapNotNull { groups[it] },
                    ringtone = d.ringtone
                )
            )
        }
        return result
    }

    private fun loadGroups(): Map<Long, SortableContact> {
        val groups = HashMap<Long, SortableContact>()
        ContactCallHelper.queryWithCursor(
            application, ContactsContract.Groups.CONTENT_URI,
            arrayOf(ContactsContract.Groups._ID, ContactsContract.Groups.TITLE),
            "${ContactsContract.Groups.DELETED} = 0", null, null, silent = true
        ) { cursor ->
            val id = CursorUtils.getLong(cursor, ContactsContract.Groups._ID)
            groups[id] = SortableContact(id, CursorUtils.getString(cursor, ContactsContract.Groups.TITLE))
        }
        return groups
    }

    companion object {
        // The source key of contacts stored on the phone without an account
        const val PRIVATE_SOURCE = "smt_private"
    }
}
