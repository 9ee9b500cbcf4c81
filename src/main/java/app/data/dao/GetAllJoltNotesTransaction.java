package app.data.dao;

import com.zenvovo.phoneapp.data.model.notes.JoltNotes;
import com.zenvovo.phoneapp.data.room.typeconverter.CallerInfoConverter;

import java.util.ArrayList;
import java.util.List;

public final class GetAllJoltNotesTransaction implements wu.l_2 {
   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException __rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public final Object invoke(Object connection) {
      try {
         String _sql = "SELECT * FROM jolt_notes_table order by id desc";
         o5.d_2 _stmt = ((o5.b_2) connection).O0(_sql);
         ArrayList _result;
         try {
            int _columnIndexOfId = et.b_2.d(_stmt, "id");
            int _columnIndexOfTitle = et.b_2.d(_stmt, "title");
            int _columnIndexOfNote = et.b_2.d(_stmt, "note");
            int _columnIndexOfNotesFrom = et.b_2.d(_stmt, "notesFrom");
            int _columnIndexOfReminderTimeMillis = et.b_2.d(_stmt, "reminderTimeMillis");
            int _columnIndexOfReminderType = et.b_2.d(_stmt, "reminderType");
            int _columnIndexOfReminderValue = et.b_2.d(_stmt, "reminderValue");
            int _columnIndexOfCalls = et.b_2.d(_stmt, "calls");
            int _columnIndexOfCallType = et.b_2.d(_stmt, "callType");
            int _columnIndexOfCallTimeInMillis = et.b_2.d(_stmt, "callTimeInMillis");
            int _columnIndexOfCreatedOn = et.b_2.d(_stmt, "createdOn");
            int _columnIndexOfUpdatedOn = et.b_2.d(_stmt, "updatedOn");
            int _columnIndexOfNotified = et.b_2.d(_stmt, "notified");
            _result = new ArrayList();

            while (_stmt.J0()) {
               long _tmpId = _stmt.getLong(_columnIndexOfId);
               String _tmpTitle;
               if (_stmt.isNull(_columnIndexOfTitle)) {
                  _tmpTitle = null;
               } else {
                  _tmpTitle = _stmt.v0(_columnIndexOfTitle);
               }

               String _tmpNote;
               if (_stmt.isNull(_columnIndexOfNote)) {
                  _tmpNote = null;
               } else {
                  _tmpNote = _stmt.v0(_columnIndexOfNote);
               }

               String _tmpNotesFrom;
               if (_stmt.isNull(_columnIndexOfNotesFrom)) {
                  _tmpNotesFrom = null;
               } else {
                  _tmpNotesFrom = _stmt.v0(_columnIndexOfNotesFrom);
               }

               long _tmpReminderTimeMillis = _stmt.getLong(_columnIndexOfReminderTimeMillis);
               String _tmpReminderType;
               if (_stmt.isNull(_columnIndexOfReminderType)) {
                  _tmpReminderType = null;
               } else {
                  _tmpReminderType = _stmt.v0(_columnIndexOfReminderType);
               }

               String _tmpReminderValue;
               if (_stmt.isNull(_columnIndexOfReminderValue)) {
                  _tmpReminderValue = null;
               } else {
                  _tmpReminderValue = _stmt.v0(_columnIndexOfReminderValue);
               }

               String _tmp;
               if (_stmt.isNull(_columnIndexOfCalls)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.v0(_columnIndexOfCalls);
               }

               List _tmpCalls = CallerInfoConverter.parseCallerInfoList(_tmp);
               int _tmpCallType = (int) _stmt.getLong(_columnIndexOfCallType);
               long _tmpCallTimeInMillis = _stmt.getLong(_columnIndexOfCallTimeInMillis);
               long _tmpCreatedOn = _stmt.getLong(_columnIndexOfCreatedOn);
               long _tmpUpdatedOn = _stmt.getLong(_columnIndexOfUpdatedOn);
               boolean _tmpNotified = false;
               if ((int) _stmt.getLong(_columnIndexOfNotified) != 0) {
                  _tmpNotified = true;
               }

               JoltNotes _item = new JoltNotes(_tmpId, _tmpTitle, _tmpNote, _tmpNotesFrom, _tmpReminderTimeMillis, _tmpReminderType, _tmpReminderValue, _tmpCalls, _tmpCallType, _tmpCallTimeInMillis, _tmpCreatedOn, _tmpUpdatedOn, _tmpNotified);
               _result.add(_item);
            }
         } finally {
            _stmt.close();
         }
         return _result;
      } catch (Throwable thrown) {
         throw __rethrow(thrown);
      }
   }
}
