package contacts

import java.io.Serializable

// A phone number of a contact (ContactsContract.CommonDataKinds.Phone row)
data class ContactNumber(
    val number: String,
    val type: Int = 0,
    val label: String = "",
    val normalizedNumber: String = "",
    val isPrimary: Boolean = false
) : Serializable
