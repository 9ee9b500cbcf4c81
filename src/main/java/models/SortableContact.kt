package models

import java.io.Serializable

// A contact group (label): its id in ContactsContract.Groups and its title
data class SortableContact(
    var id: Long?,
    var title: String,
    var contactsCount: Int = 0
) : Serializable
