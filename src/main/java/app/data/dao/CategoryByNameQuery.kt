package app.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.zenvovo.phoneapp.data.model.Categories

// Reads one category by its name (CategoriesDao.getCategoryByName).
class CategoryByNameQuery(val target: Any?) : (SQLiteConnection) -> Categories? {
    override fun invoke(connection: SQLiteConnection): Categories? {
        val categoryName = target as String?
        val statement = connection.prepare("SELECT * FROM categories where category_name =?")
        var category: Categories? = null
        try {
            if (categoryName == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, categoryName)
            }
            val autoIdIndex = getColumnIndexOrThrow(statement, "auto_id")
            val imagesIndex = getColumnIndexOrThrow(statement, "category_images")
            val nameIndex = getColumnIndexOrThrow(statement, "category_name")
            val ownerIndex = getColumnIndexOrThrow(statement, "category_owner")
            val typeIndex = getColumnIndexOrThrow(statement, "category_type")
            val datetimeIndex = getColumnIndexOrThrow(statement, "datetime")
            if (statement.step()) {
                val autoId = statement.getText(autoIdIndex)
                val images = statement.getText(imagesIndex)
                val name = statement.getText(nameIndex)
                val owner = statement.getText(ownerIndex)
                val type = statement.getText(typeIndex)
                val datetime = statement.getLong(datetimeIndex)
                category = Categories(autoId, images, name, owner, type, datetime)
            }
        } finally {
            statement.close()
        }
        return category
    }
}
