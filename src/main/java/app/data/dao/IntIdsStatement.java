/*
 * Runs caller-supplied SQL once, after binding a list of integer ids to its placeholders. This
 * lets one class serve any single-step statement keyed by ids.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;



import java.util.List;

public final class IntIdsStatement implements Function1 {
    public final List<Integer> $ids;
    public final String $sql;

    public IntIdsStatement(String sql, List<Integer> ids) {
        this.$sql = sql;
        this.$ids = ids;
    }

    @Override // functions.Function1
    public final Object invoke(Object connection) {
        SQLiteConnection database = (SQLiteConnection) connection;
        // $sql should hold one placeholder per id, because binding past the last placeholder is
        // rejected by SQLite. An empty list binds nothing and runs the SQL as given.
        SQLiteStatement statement = database.prepare(this.$sql);
        try {
            // placeholders are bound in list order, null ids as SQL NULL
            int index = 1;
            for (Integer num : this.$ids) {
                if (num == null) {
                    statement.bindNull(index);
                } else {
                    // For example, ids [4, null, 9] bind 4 at position 1, NULL at 2 and 9 at 3.
                    statement.bindLong(index, num.intValue());
                }
                index++;
            }
            // A single step fully runs a DELETE or UPDATE, and no rows are read back.
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
