package contacts

import java.io.Serializable

// Another data row of a contact (an event date or an instant-messaging handle), with its mimetype
data class ContactEntry(val value: String, val type: Int = 0, val mimetype: String = "") : Serializable
