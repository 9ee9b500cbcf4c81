/*
 * Callable that a database helper runs with a SQLite connection to insert a single category
 * through the DAO's categoriesInsertIgnoreAdapter, returning Unit.
 */
package app.data.dao;

import androidx.sqlite.SQLiteConnection;
import com.zenvovo.phoneapp.data.model.Categories;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoriesInsertTransaction implements Function1 {
    public final CategoriesDaoImpl dao;
    public final Categories category;

    public CategoriesInsertTransaction(CategoriesDaoImpl categoryManager, Categories categories) {
        this.dao = categoryManager;
        this.category = categories;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        // Uses the DAO's ignore adapter, unlike the list insert, which goes through
        // categoriesInsertAdapter.
        this.dao.categoriesInsertIgnoreAdapter.insert(_connection, this.category);
        return Unit.INSTANCE;
    }
}
