package app.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.zenvovo.phoneapp.data.model.AssignedContacts

// Reads the assigned contact stored under one contact id (the query Room generates for AssignedContactsDao).
class AssignedContactByIdQuery(val target: Any?) : Function1<SQLiteConnection, AssignedContacts?> {
    override fun invoke(value: SQLiteConnection): AssignedContacts? {
        val receiver = target as String?
        val statement = (value as SQLiteConnection).prepare("SELECT * FROM assignedcontacts where contact_id =? limit 1")
        try {
            if (receiver == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, receiver)
            }
            val cursorDbIdIndex = getColumnIndexOrThrow(statement, "db_id")
            val cursorContactNameIndex = getColumnIndexOrThrow(statement, "contact_name")
            val cursorContactNumberIndex = getColumnIndexOrThrow(statement, "contact_number")
            val cursorContactIdIndex = getColumnIndexOrThrow(statement, "contact_id")
            val cursorTypeIndex = getColumnIndexOrThrow(statement, "type")
            val cursorCategoryNameIndex = getColumnIndexOrThrow(statement, "categoryName")
            val cursorMediaPathIndex = getColumnIndexOrThrow(statement, "mediaPath")
            val cursorMediaTypeIndex = getColumnIndexOrThrow(statement, "mediaType")
            val cursorRingingTypeIndex = getColumnIndexOrThrow(statement, "ringingType")
            val cursorRingingMediaPathIndex =
                getColumnIndexOrThrow(statement, "ringingMediaPath")
            val cursorDatetimeIndex = getColumnIndexOrThrow(statement, "datetime")
            val cursorAssignedTypeIndex = getColumnIndexOrThrow(statement, "assignedType")
            val cursorGroupIdIndex = getColumnIndexOrThrow(statement, "groupId")
            var result: AssignedContacts? = null
            if (statement.step()) {
                val dbIdVal: String = statement.getText(cursorDbIdIndex)
                val contactNameVal: String = statement.getText(cursorContactNameIndex)
                val contactNumberVal: String = statement.getText(cursorContactNumberIndex)
                val contactIdVal: String = statement.getText(cursorContactIdIndex)
                val typeVal: String = statement.getText(cursorTypeIndex)
                val categoryNameVal: String = statement.getText(cursorCategoryNameIndex)
                val mediaPathVal: String = statement.getText(cursorMediaPathIndex)
                val mediaTypeVal: String = statement.getText(cursorMediaTypeIndex)
                val ringingTypeVal: String = statement.getText(cursorRingingTypeIndex)
                val ringingMediaPathVal: String = statement.getText(cursorRingingMediaPathIndex)
                val datetimeVal = statement.getLong(cursorDatetimeIndex)
                val assignedTypeVal: String = statement.getText(cursorAssignedTypeIndex)
                val groupIdVal = statement.getLong(cursorGroupIdIndex)
                result = AssignedContacts(
                    dbIdVal,
                    contactNameVal,
                    contactNumberVal,
                    contactIdVal,
                    typeVal,
                    categoryNameVal,
                    mediaPathVal,
                    mediaTypeVal,
                    ringingTypeVal,
                    ringingMediaPathVal,
                    datetimeVal,
                    assignedTypeVal,
                    groupIdVal
                )
            }
            return result
        } finally {
            statement.close()
        }
    }
}
