/*
 * Loads every row of recently_deleted_call_logs into RecentlyDeletedCallLog objects, using the
 * connection it is given. Column indexes are resolved once by name, then each row is stepped and
 * mapped. The statement is closed in finally whether mapping succeeds or throws.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

import com.zenvovo.phoneapp.data.model.RecentlyDeletedCallLog;

import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

public final class RecentlyDeletedCallLogsQuery implements Function1 {
    @Override // functions.Function1
    public final Object invoke(Object connection) {
        SQLiteConnection database = (SQLiteConnection) connection;
        // Rows come out newest call first, and ties on callDateMillis fall back to the larger
        // trashId first. Two calls at the same instant with trashId 3 and 5 therefore come out as
        // 5, then 3.
        SQLiteStatement statement = database.prepare("SELECT * FROM recently_deleted_call_logs ORDER BY callDateMillis DESC, trashId DESC");
        try {
            // A missing column throws here, before any row is read.
            int trashIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trashId");
            int originalCallLogIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "originalCallLogId");
            int phoneNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phoneNumber");
            int cachedNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cachedName");
            int cachedPhotoUriIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cachedPhotoUri");
            int callDateMillisIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "callDateMillis");
            int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int phoneAccountIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phoneAccountId");
            int featuresIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "features");
            int deletedAtMillisIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deletedAtMillis");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                // Integer columns are read as long and cast to int, which keeps only the low 32
                // bits of a stored value outside int range. callDateMillis and deletedAtMillis
                // stay long.
                int trashId = (int) statement.getLong(trashIdIndex);
                int originalCallLogId = (int) statement.getLong(originalCallLogIdIndex);
                // Text columns are checked with isNull so that SQL NULL maps to Java null.
                String phoneNumber = statement.isNull(phoneNumberIndex) ? null : statement.getText(phoneNumberIndex);
                String cachedName = statement.isNull(cachedNameIndex) ? null : statement.getText(cachedNameIndex);
                String cachedPhotoUri = statement.isNull(cachedPhotoUriIndex) ? null : statement.getText(cachedPhotoUriIndex);
                long callDateMillis = statement.getLong(callDateMillisIndex);
                int duration = (int) statement.getLong(durationIndex);
                int type = (int) statement.getLong(typeIndex);
                String phoneAccountId = statement.isNull(phoneAccountIdIndex) ? null : statement.getText(phoneAccountIdIndex);
                int features = (int) statement.getLong(featuresIndex);
                long deletedAtMillis = statement.getLong(deletedAtMillisIndex);
                // The arguments follow the same order as the index lookups. An empty table yields
                // an empty list.
                arrayList.add(new RecentlyDeletedCallLog(trashId, originalCallLogId, phoneNumber, cachedName, cachedPhotoUri, callDateMillis, duration, type, phoneAccountId, features, deletedAtMillis));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
