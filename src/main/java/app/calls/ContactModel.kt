package app.calls

// A blocked number, as listed on the blocked-numbers screen
data class ContactModel(
    val id: Long,
    val number: String,
    val normalizedNumber: String,
    val contactName: String? = null
)
