package com.zenvovo.phoneapp.data.model

import numberutils.NumberJoiner

data class ContactPickerData(
    var contact_id: String = "",
    var contact_name: String = "",
    var contact_image: String = "",
    var contact_numbers: MutableList<String> = mutableListOf()
) {
    /**
     * Normalizes a raw phone number and adds it to this contact.
     * If normalization fails, the number is ignored.
     */
    fun addContactNumber(phoneNumber: String) {
        val normalized = NumberJoiner.normalizePhoneNumber(phoneNumber)
        if (normalized != null) {
            contact_numbers.add(normalized)
        }
    }

    fun toAssignedContact(): AssignedContacts {
        return AssignedContacts(
            contact_id = contact_id,
            contact_name = contact_name,
            contact_numbers = NumberJoiner.joinNumbers(contact_numbers)
        )
    }
}
