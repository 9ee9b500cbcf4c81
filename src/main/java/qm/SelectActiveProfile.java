/*
 * Loads the profile whose active flag is 1 and maps its columns into a Profile, or returns null
 * when there is no such row. Column positions are looked up by name before stepping, so a missing
 * column throws before any row is read. Only the first row is mapped. Because the query has no
 * ORDER BY, which active profile wins when several exist is left to the database. The DAO uses
 * this both as a one-shot suspend read and as the query behind an observed LiveData.
 */
package qm;

import com.zenvovo.phoneapp.modules.welvitro.model.Profile;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class SelectActiveProfile implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM profile where active = 1");
        Object result;
        try {
            // Looking columns up by name keeps the mapping correct whatever order SELECT * returns
            // them in. getColumnIndexOrThrow fails if a name is absent from the result.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int minutesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minutes");
            int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
            int actionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "action");
            int messageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "message");
            int activeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "active");
            int timeTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeType");
            int daysIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "days");
            int startTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startTime");
            int endTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endTime");
            int rejectTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rejectType");
            int rejectMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rejectMessage");
            int volumeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "volume");
            int ringtoneUriIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ringtoneUri");
            int vibrateCallsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vibrateCalls");
            int iconIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "iconId");
            // result starts as null so that an empty result, where step returns false, yields null
            // rather than an error.
            result = null;
            if (statement.step()) {
                // Integer columns come back as long and are cast to int for the Profile fields,
                // while time stays a full long.
                int id = (int) statement.getLong(idIndex);
                // Nullable text columns are checked with isNull first so that SQL NULL maps to
                // Java null.
                String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                int minutes = (int) statement.getLong(minutesIndex);
                long time = statement.getLong(timeIndex);
                String action = statement.isNull(actionIndex) ? null : statement.getText(actionIndex);
                String message = statement.isNull(messageIndex) ? null : statement.getText(messageIndex);
                // Any nonzero stored value counts as true, so the 1 that the insert adapter writes
                // reads back as true.
                boolean active = (int) statement.getLong(activeIndex) != 0;
                String timeType = statement.isNull(timeTypeIndex) ? null : statement.getText(timeTypeIndex);
                String days = statement.isNull(daysIndex) ? null : statement.getText(daysIndex);
                // These stay boxed Longs so that a NULL column remains null instead of becoming 0,
                // mirroring how the insert adapter writes them.
                Long startTime = statement.isNull(startTimeIndex) ? null : Long.valueOf(statement.getLong(startTimeIndex));
                Long endTime = statement.isNull(endTimeIndex) ? null : Long.valueOf(statement.getLong(endTimeIndex));
                String rejectType = statement.isNull(rejectTypeIndex) ? null : statement.getText(rejectTypeIndex);
                String rejectMessage = statement.isNull(rejectMessageIndex) ? null : statement.getText(rejectMessageIndex);
                int volume = (int) statement.getLong(volumeIndex);
                String ringtoneUri = statement.isNull(ringtoneUriIndex) ? null : statement.getText(ringtoneUriIndex);
                boolean vibrateCalls = (int) statement.getLong(vibrateCallsIndex) != 0;
                int iconId = (int) statement.getLong(iconIdIndex);
                // Arguments follow the same field order as the insert statement's column list,
                // from id through iconId.
                result = new Profile(id, name, minutes, time, action, message, active, timeType, days, startTime, endTime, rejectType, rejectMessage, volume, ringtoneUri, vibrateCalls, iconId);
            }
        } finally {
            statement.close();
        }
        return result;
    }
}
