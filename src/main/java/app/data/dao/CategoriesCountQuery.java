/*
 * Counts rows in the categories table by counting non-null auto_id values, returning the count as
 * an Integer, or null when no row comes back or its value is NULL.
 */
package app.data.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class CategoriesCountQuery implements Function1 {
    @Override
    public Object invoke(Object _connection) {
        SQLiteConnection _connection_1 = (SQLiteConnection)_connection;
        final String _sql = "SELECT COUNT(auto_id) FROM categories";
        SQLiteStatement _stmt = _connection_1.prepare(_sql);

        Integer count;
        try {
            if (_stmt.step() && !_stmt.isNull(0)) {
                // The long count is narrowed to int before boxing.
                count = (int)_stmt.getLong(0);
            } else {
                count = null;
            }
        } finally {
            _stmt.close();
        }

        return count;
    }
}
