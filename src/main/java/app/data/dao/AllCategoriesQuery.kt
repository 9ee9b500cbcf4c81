package app.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.zenvovo.phoneapp.data.model.Categories

// Reads every category, newest first (CategoriesDao.observeCategories and getAllCategories).
class AllCategoriesQuery : (SQLiteConnection) -> List<Categories> {
    override fun invoke(connection: SQLiteConnection): List<Categories> {
        val statement = connection.prepare("SELECT * FROM categories order by datetime desc")
        try {
            fun text(column: String) = statement.getText(getColumnIndexOrThrow(statement, column))
            val result = mutableListOf<Categories>()
            while (statement.step()) {
                result.add(
                    Categories(
                        text("auto_id"), text("category_images"), text("category_name"), text("category_owner"),
                        text("category_type"), statement.getLong(getColumnIndexOrThrow(statement, "datetime"))
                    )
                )
            }
            return result
        } finally {
            statement.close()
        }
    }
}
