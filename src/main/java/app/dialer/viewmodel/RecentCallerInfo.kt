package app.dialer.viewmodel

/**
 * Contact details found for a recent caller's number, together with the
 * generation and CNAP revision they belong to.
 */
data class RecentCallerInfo(
    val contactId: Int,
    val contactName: String,
    val photoUri: String,
    val cnapName: String?,
    val generation: Int,
    val cnapRevision: Long
)
