/*
 * Binds every field of a Profile to the 17 placeholders of an INSERT OR REPLACE into the Profile
 * table, in the same column order as the query text. The base adapter uses createQuery as the
 * statement and bind to fill it for each entity. Nullable text and Long fields become SQL NULL
 * when absent, and booleans are stored as 1 or 0.
 */
package qm;

import androidx.room.EntityInsertAdapter;

import com.zenvovo.phoneapp.modules.welvitro.model.Profile;

import androidx.sqlite.SQLiteStatement;

public final class ProfileInsertAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        Profile profile = (Profile) obj;
        // Slot 1 is wrapped in nullif(?, 0) in the query, so an id of 0 is stored as NULL and left
        // for the table to fill in. Any other id is inserted as given and, under OR REPLACE,
        // overwrites a conflicting row.
        statement.bindLong(1, profile.getId());
        if (profile.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, profile.getName());
        }
        statement.bindLong(3, profile.getMinutes());
        statement.bindLong(4, profile.getTime());
        if (profile.getAction() == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, profile.getAction());
        }
        if (profile.getMessage() == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, profile.getMessage());
        }
        // True is written as 1 and false as 0. SelectActiveProfile reads any nonzero value back as
        // true, and the active = 1 queries match exactly this encoding.
        statement.bindLong(7, (long) (profile.getActive() ? 1 : 0));
        if (profile.getTimeType() == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, profile.getTimeType());
        }
        if (profile.getDays() == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, profile.getDays());
        }
        if (profile.getStartTime() == null) {
            // startTime and endTime are nullable Longs, so a missing time is stored as NULL rather
            // than 0.
            statement.bindNull(10);
        } else {
            statement.bindLong(10, profile.getStartTime());
        }
        if (profile.getEndTime() == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, profile.getEndTime());
        }
        if (profile.getRejectType() == null) {
            statement.bindNull(12);
        } else {
            statement.bindText(12, profile.getRejectType());
        }
        if (profile.getRejectMessage() == null) {
            statement.bindNull(13);
        } else {
            statement.bindText(13, profile.getRejectMessage());
        }
        statement.bindLong(14, profile.getVolume());
        if (profile.getRingtoneUri() == null) {
            statement.bindNull(15);
        } else {
            statement.bindText(15, profile.getRingtoneUri());
        }
        statement.bindLong(16, (long) (profile.getVibrateCalls() ? 1 : 0));
        statement.bindLong(17, profile.getIconId());
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Profile` (`id`,`name`,`minutes`,`time`,`action`,`message`,`active`,`timeType`,`days`,`startTime`,`endTime`,`rejectType`,`rejectMessage`,`volume`,`ringtoneUri`,`vibrateCalls`,`iconId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public ProfileInsertAdapter(int i) {
        super();
    }
}
