/*
 * Binds one RecentlyDeletedCallLog into an eleven-column INSERT OR REPLACE on
 * recently_deleted_call_logs. EntityInsertAdapter prepares the SQL from createQuery and calls bind
 * once per entity.
 */
package app.data.dao;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;

import com.zenvovo.phoneapp.data.model.RecentlyDeletedCallLog;

public final class RecentlyDeletedCallLogInsertAdapter extends EntityInsertAdapter {
    @Override // EntityInsertAdapter
    public final void bind(SQLiteStatement statement, Object obj) {
        RecentlyDeletedCallLog recentlyDeletedCallLog = (RecentlyDeletedCallLog) obj;
        // Positions 1 to 11 match the column list in createQuery. Numeric fields are bound
        // directly, and each nullable string becomes SQL NULL when null: phone number, cached
        // name, photo URI and account id.
        statement.bindLong(1, recentlyDeletedCallLog.getTrashId());
        statement.bindLong(2, recentlyDeletedCallLog.getOriginalCallLogId());
        if (recentlyDeletedCallLog.getPhoneNumber() == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, recentlyDeletedCallLog.getPhoneNumber());
        }
        if (recentlyDeletedCallLog.getCachedName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, recentlyDeletedCallLog.getCachedName());
        }
        if (recentlyDeletedCallLog.getCachedPhotoUri() == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, recentlyDeletedCallLog.getCachedPhotoUri());
        }
        statement.bindLong(6, recentlyDeletedCallLog.getCallDateMillis());
        statement.bindLong(7, recentlyDeletedCallLog.getDuration());
        statement.bindLong(8, recentlyDeletedCallLog.getType());
        if (recentlyDeletedCallLog.getPhoneAccountId() == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, recentlyDeletedCallLog.getPhoneAccountId());
        }
        statement.bindLong(10, recentlyDeletedCallLog.getFeatures());
        statement.bindLong(11, recentlyDeletedCallLog.getDeletedAtMillis());
    }

    /**
     * The int argument is ignored.
     */
    public RecentlyDeletedCallLogInsertAdapter(int i) {
    }

    @Override // EntityInsertAdapter
    public final String createQuery() {
        // nullif(?, 0) turns a trashId of 0 into NULL and passes any other value through, so
        // trashId 0 inserts NULL and trashId 7 inserts 7. OR REPLACE then lets a row that clashes
        // on a unique constraint overwrite the existing one.
        return "INSERT OR REPLACE INTO `recently_deleted_call_logs` (`trashId`,`originalCallLogId`,`phoneNumber`,`cachedName`,`cachedPhotoUri`,`callDateMillis`,`duration`,`type`,`phoneAccountId`,`features`,`deletedAtMillis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }
}
