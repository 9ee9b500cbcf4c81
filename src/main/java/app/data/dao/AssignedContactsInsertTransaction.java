/*
 * Callable that a database helper runs with a SQLite connection to insert a whole list through the
 * DAO's categoriesInsertAdapter in one call, returning Unit.
 */
package app.data.dao;

import androidx.sqlite.SQLiteConnection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssignedContactsInsertTransaction implements Function1 {
    public final CategoriesDaoImpl dao;
    public final List categories;

    public AssignedContactsInsertTransaction(CategoriesDaoImpl categoryManager, List list) {
        this.dao = categoryManager;
        this.categories = list;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        // The adapter is read from the DAO at invoke time, not at construction.
        this.dao.categoriesInsertAdapter.insert(_connection, this.categories);
        return Unit.INSTANCE;
    }
}
