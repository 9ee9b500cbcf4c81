/*
 * Binds one Categories object into a six-column INSERT OR REPLACE on the Categories table. Room's
 * EntityInsertAdapter prepares the SQL from createQuery and calls bind once for each entity.
 */
package app.data.dao;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;

import com.zenvovo.phoneapp.data.model.Categories;

public final class CategoriesInsertAdapter extends EntityInsertAdapter {
    /**
     * The int argument is ignored.
     */
    public CategoriesInsertAdapter(int i) {
    }

    @Override // EntityInsertAdapter
    public final String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique constraint replaces
        // it instead of failing.
        return "INSERT OR REPLACE INTO `Categories` (`auto_id`,`category_images`,`category_name`,`category_owner`,`category_type`,`datetime`) VALUES (?,?,?,?,?,?)";
    }

    @Override // EntityInsertAdapter
    public final void bind(SQLiteStatement statement, Object obj) {
        Categories categories = (Categories) obj;
        // Placeholder positions 1 to 5 follow the column order in createQuery. Each null string is
        // bound as SQL NULL; for example, a category with no images gets NULL at position 2.
        if (categories.getAuto_id() == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, categories.getAuto_id());
        }
        if (categories.getCategory_images() == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, categories.getCategory_images());
        }
        if (categories.getCategory_name() == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, categories.getCategory_name());
        }
        if (categories.getCategory_owner() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, categories.getCategory_owner());
        }
        if (categories.getCategory_type() == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, categories.getCategory_type());
        }
        // datetime is a primitive long, so it is bound directly with no null branch.
        statement.bindLong(6, categories.getDatetime());
    }
}
