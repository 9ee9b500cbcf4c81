package contacts

import java.io.Serializable

// A postal address of a contact (ContactsContract.CommonDataKinds.StructuredPostal row)
data class ContactAddress(val value: String, val type: Int = 0, val label: String = "") : Serializable
