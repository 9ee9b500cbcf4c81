/*
 * Wraps the deletion of one note as a callback that is run with a database connection. invoke
 * casts its argument to a SQLiteConnection, passes it and the stored note to the DAO's delete
 * adapter, and returns Unit.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;

import com.zenvovo.phoneapp.data.model.notes.JoltNotes;

public final class DeleteNoteTransaction implements Function1 {
   public final JoltNotesDao_Impl dao;
   public final JoltNotes note;

   public DeleteNoteTransaction(JoltNotesDao_Impl dao, JoltNotes note) {
      this.dao = dao;
      this.note = note;
   }

   @Override
   public final Object invoke(Object connection) {
      SQLiteConnection _connection = (SQLiteConnection) connection;
      this.dao.deleteAdapter.handle(_connection, this.note);
      return Unit.INSTANCE;
   }
}
