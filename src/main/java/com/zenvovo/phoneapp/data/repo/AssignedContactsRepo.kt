/*
 * Mediates between callers and AssignedContactsDao for contact-to-group assignments, offering
 * LiveData streams, plain reads and suspend reads and writes. Each write path first runs entries
 * through normalizeAssignedContactNumbers, which rebuilds contact_number on assigned entries from
 * contactNumbers() via NumberJoiner.join. A single unassigned entry is instead stored as a
 * group-level row whose contact_id is "grp_" plus the group id. Incoming numbers are resolved by
 * scanning the stored assignments and comparing parsed numbers, with libphonenumber deciding loose
 * matches.
 */
package com.zenvovo.phoneapp.data.repo

import androidx.lifecycle.LiveData
import app.data.dao.AssignedContactsDao
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.zenvovo.phoneapp.data.model.AssignedContacts
import phone.NumberJoiner
import utils.log

class AssignedContactsRepo(
    private val dataSource: AssignedContactsDao,
) {

    /**
     * Mutates the entry in place; entries where isContactAssigned() is false keep their
     * contact_number untouched.
     */
    private fun normalizeAssignedContactNumbers(contacts: AssignedContacts) {
        if (!contacts.isContactAssigned()) return
        contacts.contact_number = NumberJoiner.join(contacts.contactNumbers())
    }

    private fun normalizeAssignedContactNumbers(assignedContacts: List<AssignedContacts>) {
        assignedContacts.forEach(::normalizeAssignedContactNumbers)
    }

    /**
     * Always returns true; a failure in the DAO propagates as an exception rather than a false
     * result.
     */
    suspend fun addAssignedContacts(contacts: AssignedContacts): Boolean {
        log("Assigned Contact To Save : $contacts")
        normalizeAssignedContactNumbers(contacts)
        // An unassigned entry becomes the group's own row: with groupId 7 its contact_id becomes
        // "grp_7" and deleteByGroupId(7) runs before the insert.
        if (!contacts.isContactAssigned()) {
            contacts.contact_id = "grp_" + contacts.groupId
            dataSource.deleteByGroupId(contacts.groupId)
        }
        dataSource.insertAssignedContact(contacts)
        return true
    }

    fun getAllAssignedContacts(): LiveData<List<AssignedContacts>> = dataSource.observeAssignedContacts()

    /**
     * Non-suspending counterpart of getAllAssignedContactsNow, returning a plain list.
     */
    fun getAllAssignedContactsInstantly(): List<AssignedContacts> = dataSource.getAllAssignedContacts()

    suspend fun getAllAssignedContactsNow(): List<AssignedContacts> {
        return dataSource.loadAllAssignedContacts()
    }

    fun getAssignedContactForContactId(contactId: String): LiveData<AssignedContacts> =
        dataSource.observeByContactId(contactId)

    fun getAssignedContactForGroupId(groupId: Long): LiveData<AssignedContacts> = dataSource.observeByGroupId(groupId)

    suspend fun getAssignedContactForGroupIdNow(groupId: Long): AssignedContacts? {
        return dataSource.getAssignedContactById(groupId)
    }

    /**
     * Returns the first assignment, in the order loadContactAssignments yields, whose stored
     * numbers match the given number; null when the number is unsupported or nothing matches.
     */
    suspend fun getAssignedContactForNumber(number: String): AssignedContacts? {
        if (!NumberJoiner.isSupported(number)) {
            log("Assigned contact lookup skipped for short/unsupported number $number")
            return null
        }
        // return@forEach at this level skips to the next assignment, while return item leaves the
        // whole function, because forEach is inline.
        dataSource.loadContactAssignments().forEach { item ->
            if (item.isContactAssigned()) {
                val allContacts = item.contact_number
                if (!NumberJoiner.isSupported(number)) {
                    return@forEach
                }
                val phoneNumbers = NumberJoiner.parseNumbers(number)
                if (phoneNumbers.isEmpty()) return@forEach
                // Stored numbers are comma separated; "a, ,b" yields ["a", "b"], so blank pieces
                // never reach parsing.
                val contactsList =
                    allContacts.split(",")
                        .map { it.trim() }
                        .filter { it.isNotEmpty() }

                if (contactsList.isEmpty()) return@forEach
                contactsList.forEach { contact ->
                    val contactPhoneNumbers = NumberJoiner.parseNumbers(contact)
                    if (contactPhoneNumbers.isEmpty()) {
                        // This label targets the contactsList lambda, so a stored piece that
                        // parses to nothing only moves on to the next piece.
                        return@forEach
                    }
                    // A stored number matches when equal or when libphonenumber reports an exact or NSN match
                    contactPhoneNumbers.forEach { contactPhoneNumber ->
                        if (phoneNumbers.isEmpty()) return@forEach
                        phoneNumbers.forEach { phoneNumber ->
                            if (
                                contactPhoneNumber == phoneNumber
                            ) {
                                return item
                            }
                            // Any exception from the comparison is printed and the loop moves on
                            // to the next pair, so one bad entry does not abort the lookup.
                            try {
                                val result =
                                    PhoneNumberUtil.getInstance()
                                        .isNumberMatch(contactPhoneNumber, phoneNumber)
                                if (
                                    result == PhoneNumberUtil.MatchType.EXACT_MATCH ||
                                    result == PhoneNumberUtil.MatchType.NSN_MATCH
                                ) {
                                    return item
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    suspend fun getCategoryUsedContacts(category: String): List<AssignedContacts> {
        // A null result from the DAO becomes an empty list.
        return dataSource.loadByCategoryName(category) ?: emptyList()
    }

    suspend fun removeAssignedContactById(contactId: String) {
        // Looks the entry up first and passes its db_id on; when the lookup returns null nothing
        // is deleted.
        val assignedContact = dataSource.getAssignedContactByNumber(contactId) ?: return
        removeFromAssignedContacts(assignedContact.db_id)
    }

    suspend fun removeFromAssignedContacts(contactId: String) {
        dataSource.deleteByContactNumber(contactId)
    }

    suspend fun removeMultipleAssignedContacts(list: List<AssignedContacts>) {
        dataSource.deleteAssignedContacts(list)
    }

    suspend fun restoreAddAssignedContacts(list: List<AssignedContacts>): Boolean {
        // Normalized in place before the bulk insert, as single saves are; unassigned entries here
        // get no "grp_" id and no group cleanup.
        normalizeAssignedContactNumbers(list)
        dataSource.insertAssignedContacts(list)
        return true
    }

    suspend fun updateAssignedContacts(list: List<AssignedContacts>) {
        normalizeAssignedContactNumbers(list)
        dataSource.upsertAssignedContacts(list)
    }
}
