package models

// An account the contacts are stored under (Google, the phone, a SIM ...), as the contact-source filter lists it.
// [count]: how many contacts it holds (-1: not counted).
data class ContactSource(
    val id: Int,
    val name: String,
    val type: String,
    val publicName: String,
    val count: Int = -1
) {
    // The key the filter settings keep a chosen source under
    val key: String
        get() = "$name:$type"

    // The text the filter shows for the source
    val label: String
        get() = publicName.ifEmpty { name }
}
