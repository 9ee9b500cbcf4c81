/*
 * Serves two roles chosen by the constructor: one searches notes whose title or note text contains
 * a given string, the other forwards the connection to a wrapped callable and returns its result.
 * For the search, the same string is bound to both LIKE placeholders, columns are located by name,
 * and each row becomes a JoltNotes object, with the calls column parsed through
 * CallerInfoConverter. The statement is closed in finally, and no match gives an empty list.
 */
package app.data.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.zenvovo.phoneapp.data.model.notes.JoltNotes;
import com.zenvovo.phoneapp.data.room.typeconverter.CallerInfoConverter;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class NoteSearchQuery implements Function1 {
    // 0 runs the note search with a query string, 1 hands the connection to the wrapped object
    public final int variant;
    /**
     * Holds the search string for variant 0 and the wrapped Function1 for variant 1; invoke casts
     * it according to variant, so the two fields must stay consistent.
     */
    public final Object captured;

    /**
     * Wrapping form: invoke just calls target with the same connection.
     */
    public NoteSearchQuery(Function1 target) {
        this.variant = 1;
        this.captured = target;
    }

    /**
     * Search form: keeps str for binding at invoke time.
     */
    public NoteSearchQuery(JoltNotesDao_Impl joltNotesDao_Impl, String str) {
        this.variant = 0;
        this.captured = str;
    }

    @Override
    public Object invoke(Object _connection) {
        switch (this.variant) {
            case 0:
                SQLiteConnection _connection_1 = (SQLiteConnection)_connection;
                int _columnIndexOfId = 0;
                int _columnIndexOfTitle = 0;
                int _columnIndexOfNote = 0;
                int _columnIndexOfNotesFrom = 0;
                int _columnIndexOfReminderTimeMillis = 0;
                int _columnIndexOfReminderType = 0;
                int _columnIndexOfReminderValue = 0;
                int _columnIndexOfCalls = 0;
                int _columnIndexOfCallType = 0;
                int _columnIndexOfCallTimeInMillis = 0;
                int _columnIndexOfCreatedOn = 0;
                int _columnIndexOfUpdatedOn = 0;
                int _columnIndexOfNotified = 0;
                // || concatenates, so a search for mil becomes the pattern %mil% and matches a
                // title such as Family; SQLite's LIKE ignores ASCII case by default. A match in
                // either title or note is enough.
                final String _sql = "SELECT * FROM jolt_notes_table WHERE title LIKE '%' || ? || '%' OR note LIKE '%' || ? || '%'";
                SQLiteStatement _stmt = _connection_1.prepare(_sql);

                ArrayList notes;
                try {
                    // A null search string is bound as SQL NULL; the concatenated pattern is then
                    // NULL, LIKE never yields true, and the search returns an empty list.
                    String _tmpTitle = (String)this.captured;
                    if (_tmpTitle == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindText(1, _tmpTitle);
                    }

                    // The same value is bound again for the note placeholder; left unbound it
                    // would stay NULL and the note half of the OR could never match.
                    _tmpTitle = (String)this.captured;
                    if (_tmpTitle == null) {
                        _stmt.bindNull(2);
                    } else {
                        _stmt.bindText(2, _tmpTitle);
                    }

                    // Resolved by name after binding; any of the 13 names missing from the table
                    // makes the lookup throw, and the finally below still closes the statement.
                    _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                    _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
                    _columnIndexOfNotesFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notesFrom");
                    _columnIndexOfReminderTimeMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reminderTimeMillis");
                    _columnIndexOfReminderType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reminderType");
                    _columnIndexOfReminderValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reminderValue");
                    _columnIndexOfCalls = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "calls");
                    _columnIndexOfCallType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callType");
                    _columnIndexOfCallTimeInMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callTimeInMillis");
                    _columnIndexOfCreatedOn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdOn");
                    _columnIndexOfUpdatedOn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedOn");
                    _columnIndexOfNotified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notified");
                    ArrayList _result = new ArrayList();

                    while (_stmt.step()) {
                        // id is a primitive long read without a NULL check.
                        long _tmpId = _stmt.getLong(_columnIndexOfId);
                        String _tmpTitle_1;
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle_1 = null;
                        } else {
                            _tmpTitle_1 = _stmt.getText(_columnIndexOfTitle);
                        }

                        String _tmpNote;
                        if (_stmt.isNull(_columnIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _stmt.getText(_columnIndexOfNote);
                        }

                        String _tmpNotesFrom;
                        if (_stmt.isNull(_columnIndexOfNotesFrom)) {
                            _tmpNotesFrom = null;
                        } else {
                            _tmpNotesFrom = _stmt.getText(_columnIndexOfNotesFrom);
                        }

                        long _tmpReminderTimeMillis = _stmt.getLong(_columnIndexOfReminderTimeMillis);
                        String _tmpReminderType;
                        if (_stmt.isNull(_columnIndexOfReminderType)) {
                            _tmpReminderType = null;
                        } else {
                            _tmpReminderType = _stmt.getText(_columnIndexOfReminderType);
                        }

                        String _tmpReminderValue;
                        if (_stmt.isNull(_columnIndexOfReminderValue)) {
                            _tmpReminderValue = null;
                        } else {
                            _tmpReminderValue = _stmt.getText(_columnIndexOfReminderValue);
                        }

                        String _tmp;
                        if (_stmt.isNull(_columnIndexOfCalls)) {
                            _tmp = null;
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfCalls);
                        }

                        // The raw calls text, possibly null, is handed to the converter, which
                        // builds the List stored on the note.
                        List _tmpCalls = CallerInfoConverter.parseCallerInfoList(_tmp);
                        // The (int) cast keeps only the low 32 bits of the stored integer.
                        int _tmpCallType = (int)_stmt.getLong(_columnIndexOfCallType);
                        long _tmpCallTimeInMillis = _stmt.getLong(_columnIndexOfCallTimeInMillis);
                        long _tmpCreatedOn = _stmt.getLong(_columnIndexOfCreatedOn);
                        long _tmpUpdatedOn = _stmt.getLong(_columnIndexOfUpdatedOn);
                        // Stored as an integer: 0 gives false and any other value, such as 1,
                        // gives true.
                        boolean _tmpNotified = (int)_stmt.getLong(_columnIndexOfNotified) != 0;
                        // Argument order must match the JoltNotes constructor exactly.
                        JoltNotes _item = new JoltNotes(_tmpId, _tmpTitle_1, _tmpNote, _tmpNotesFrom, _tmpReminderTimeMillis, _tmpReminderType, _tmpReminderValue, _tmpCalls, _tmpCallType, _tmpCallTimeInMillis, _tmpCreatedOn, _tmpUpdatedOn, _tmpNotified);
                        _result.add(_item);
                    }

                    notes = _result;
                } finally {
                    _stmt.close();
                }

                return notes;
            default:
                // Variant 1: the result is whatever the wrapped callable returns for this
                // connection.
                return ((Function1) this.captured).invoke(_connection);
        }
    }
}
