/*
 * Removes rows from recently_deleted_call_logs whose deletedAtMillis falls before a cutoff, using
 * one DELETE on the given connection.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;



public final class DeleteRecentlyDeletedBefore implements Function1 {
    public final long $cutoffMillis;

    public DeleteRecentlyDeletedBefore(long cutoffMillis) {
        this.$cutoffMillis = cutoffMillis;
    }

    @Override // functions.Function1
    public final Object invoke(Object connection) {
        SQLiteConnection database = (SQLiteConnection) connection;
        // The comparison is strict: with a cutoff of 1000, a row stamped 999 is deleted and a row
        // stamped 1000 stays. The statement is closed in finally even if step throws.
        SQLiteStatement statement = database.prepare("DELETE FROM recently_deleted_call_logs WHERE deletedAtMillis < ?");
        try {
            statement.bindLong(1, this.$cutoffMillis);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
