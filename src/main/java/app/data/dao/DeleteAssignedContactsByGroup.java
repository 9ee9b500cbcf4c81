/*
 * Deletes the rows of one group in assignedcontacts whose contact_id is empty text. It binds
 * $groupId into a single DELETE run on the given connection.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;



public final class DeleteAssignedContactsByGroup implements Function1 {
    public final long $groupId;

    public DeleteAssignedContactsByGroup(long groupId) {
        this.$groupId = groupId;
    }

    @Override // functions.Function1
    public final Object invoke(Object connection) {
        SQLiteConnection database = (SQLiteConnection) connection;
        // A row with a NULL contact_id fails the equality test in SQL and is kept. Rows belonging
        // to other groups are never touched.
        SQLiteStatement statement = database.prepare("DELETE FROM assignedcontacts where groupId =? and contact_id = ''");
        try {
            statement.bindLong(1, this.$groupId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
