package com.zenvovo.phoneapp.data.model

import phone.NumberJoiner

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
        val normalized = NumberJoiner.parseNumbers(phoneNumber).firstOrNull()
        if (normalized != null) {
            contact_numbers.add(normalized)
        }
    }

    fun toAssignedContact(): AssignedContacts {
        return AssignedContacts(
            contact_id = contact_id,
            contact_name = contact_name,
            contact_number = NumberJoiner.join(contact_numbers)
        )
    }
}
