package app.data.dao;

import com.zenvovo.phoneapp.data.model.RecentlyDeletedCallLog;
import functions.Invokable;
import sqlite.Database;
import sqlite.RoomStatement;
import sqliteutil.StatementColumns;

import java.util.ArrayList;

public final class RecentlyDeletedCallLogsQuery implements Invokable {
    @Override // functions.Invokable
    public final Object invoke(Object connection) {
        Database database = (Database) connection;
        RoomStatement statement = database.prepare("SELECT * FROM recently_deleted_call_logs ORDER BY callDateMillis DESC, trashId DESC");
        try {
            int trashIdIndex = StatementColumns.indexOf(statement, "trashId");
            int originalCallLogIdIndex = StatementColumns.indexOf(statement, "originalCallLogId");
            int phoneNumberIndex = StatementColumns.indexOf(statement, "phoneNumber");
            int cachedNameIndex = StatementColumns.indexOf(statement, "cachedName");
            int cachedPhotoUriIndex = StatementColumns.indexOf(statement, "cachedPhotoUri");
            int callDateMillisIndex = StatementColumns.indexOf(statement, "callDateMillis");
            int durationIndex = StatementColumns.indexOf(statement, "duration");
            int typeIndex = StatementColumns.indexOf(statement, "type");
            int phoneAccountIdIndex = StatementColumns.indexOf(statement, "phoneAccountId");
            int featuresIndex = StatementColumns.indexOf(statement, "features");
            int deletedAtMillisIndex = StatementColumns.indexOf(statement, "deletedAtMillis");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                int trashId = (int) statement.getLong(trashIdIndex);
                int originalCallLogId = (int) statement.getLong(originalCallLogIdIndex);
                String phoneNumber = statement.isNull(phoneNumberIndex) ? null : statement.getText(phoneNumberIndex);
                String cachedName = statement.isNull(cachedNameIndex) ? null : statement.getText(cachedNameIndex);
                String cachedPhotoUri = statement.isNull(cachedPhotoUriIndex) ? null : statement.getText(cachedPhotoUriIndex);
                long callDateMillis = statement.getLong(callDateMillisIndex);
                int duration = (int) statement.getLong(durationIndex);
                int type = (int) statement.getLong(typeIndex);
                String phoneAccountId = statement.isNull(phoneAccountIdIndex) ? null : statement.getText(phoneAccountIdIndex);
                int features = (int) statement.getLong(featuresIndex);
                long deletedAtMillis = statement.getLong(deletedAtMillisIndex);
                arrayList.add(new RecentlyDeletedCallLog(trashId, originalCallLogId, phoneNumber, cachedName, cachedPhotoUri, callDateMillis, duration, type, phoneAccountId, features, deletedAtMillis));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
