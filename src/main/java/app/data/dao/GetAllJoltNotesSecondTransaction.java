/*
 * Room callback that loads every jolt_notes_table row as a JoltNotes, highest id first. It
 * resolves the thirteen column positions by name once. For each row it reads text columns with a
 * null check and numeric ones directly, decodes the calls text through CallerInfoConverter, and
 * turns the notified integer into a boolean. It then builds the note with its positional
 * constructor.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;

import com.zenvovo.phoneapp.data.model.notes.JoltNotes;
import com.zenvovo.phoneapp.data.room.typeconverter.CallerInfoConverter;

import java.util.ArrayList;
import java.util.List;

public final class GetAllJoltNotesSecondTransaction implements Function1 {
   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException __rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public final Object invoke(Object connection) {
      try {
         // Descending id puts notes with ids 7, 3 and 1 in that order.
         String _sql = "SELECT * FROM jolt_notes_table order by id desc";
         SQLiteStatement _stmt = ((SQLiteConnection) connection).prepare(_sql);
         ArrayList _result;
         try {
            // Looked up once per query, not per row, and a missing column throws before any row is
            // read.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
            int _columnIndexOfNotesFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notesFrom");
            int _columnIndexOfReminderTimeMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reminderTimeMillis");
            int _columnIndexOfReminderType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reminderType");
            int _columnIndexOfReminderValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reminderValue");
            int _columnIndexOfCalls = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "calls");
            int _columnIndexOfCallType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callType");
            int _columnIndexOfCallTimeInMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callTimeInMillis");
            int _columnIndexOfCreatedOn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdOn");
            int _columnIndexOfUpdatedOn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedOn");
            int _columnIndexOfNotified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notified");
            // An empty table yields an empty list, not null.
            _result = new ArrayList();

            while (_stmt.step()) {
               long _tmpId = _stmt.getLong(_columnIndexOfId);
               String _tmpTitle;
               if (_stmt.isNull(_columnIndexOfTitle)) {
                  _tmpTitle = null;
               } else {
                  _tmpTitle = _stmt.getText(_columnIndexOfTitle);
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

               // Numeric columns are read without a null check, unlike the text columns.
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

               // _tmp holds the raw calls text, null when the column is NULL, and is passed to the
               // converter either way.
               String _tmp;
               if (_stmt.isNull(_columnIndexOfCalls)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfCalls);
               }

               // CallerInfoConverter.parseCallerInfoList decodes the stored calls text into the
               // list the note holds.
               List _tmpCalls = CallerInfoConverter.parseCallerInfoList(_tmp);
               // callType is stored as an integer and narrowed to int.
               int _tmpCallType = (int) _stmt.getLong(_columnIndexOfCallType);
               long _tmpCallTimeInMillis = _stmt.getLong(_columnIndexOfCallTimeInMillis);
               long _tmpCreatedOn = _stmt.getLong(_columnIndexOfCreatedOn);
               long _tmpUpdatedOn = _stmt.getLong(_columnIndexOfUpdatedOn);
               // notified is stored as an integer and tested after narrowing to int: 0 reads as
               // false, and any other value, such as 1, reads as true.
               boolean _tmpNotified = false;
               if ((int) _stmt.getLong(_columnIndexOfNotified) != 0) {
                  _tmpNotified = true;
               }

               // Arguments are positional and must follow the JoltNotes constructor's parameter
               // order, from id through notified.
               JoltNotes _item = new JoltNotes(_tmpId, _tmpTitle, _tmpNote, _tmpNotesFrom, _tmpReminderTimeMillis, _tmpReminderType, _tmpReminderValue, _tmpCalls, _tmpCallType, _tmpCallTimeInMillis, _tmpCreatedOn, _tmpUpdatedOn, _tmpNotified);
               _result.add(_item);
            }
         } finally {
            // Closed in finally so the statement is released even when a read or the converter
            // throws.
            _stmt.close();
         }
         return _result;
      } catch (Throwable thrown) {
         throw __rethrow(thrown);
      }
   }
}
