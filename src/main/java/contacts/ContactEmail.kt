package contacts

import java.io.Serializable

// An e-mail address of a contact (ContactsContract.CommonDataKinds.Email row)
data class ContactEmail(val value: String, val type: Int = 0, val label: String = "") : Serializable
