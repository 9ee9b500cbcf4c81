package app.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.zenvovo.phoneapp.data.model.AssignedContacts

// Reads the assigned contacts whose call screen uses one category (AssignedContactsDao.loadByCategoryName).
class AssignedContactsByCategoryQuery(private val categoryName: String) : (SQLiteConnection) -> List<AssignedContacts> {
    override fun invoke(connection: SQLiteConnection): List<AssignedContacts> {
        val statement = connection.prepare("SELECT * FROM assignedcontacts where categoryName =?")
        try {
            statement.bindText(1, categoryName)
            fun text(column: String) = statement.getText(getColumnIndexOrThrow(statement, column))
            fun long(column: String) = statement.getLong(getColumnIndexOrThrow(statement, column))
            val result = mutableListOf<AssignedContacts>()
            while (statement.step()) {
                result.add(
                    AssignedContacts(
                        text("db_id"), text("contact_name"), text("contact_number"), text("contact_id"), text("type"),
                        text("categoryName"), text("mediaPath"), text("mediaType"), text("ringingType"),
                        text("ringingMediaPath"), long("datetime"), text("assignedType"), long("groupId")
                    )
                )
            }
            return result
        } finally {
            statement.close()
        }
    }
}
