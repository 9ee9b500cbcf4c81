/*
 * Room callback that hands the captured notes list to the JoltNotesDao_Impl insertAdapter on the
 * connection Room supplies, then yields Unit once the insert returns.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;

import java.util.List;

public final class InsertNotesTransaction implements Function1 {
   public final JoltNotesDao_Impl dao;
   public final List notes;

   public InsertNotesTransaction(JoltNotesDao_Impl dao, List notes) {
      this.dao = dao;
      this.notes = notes;
   }

   @Override
   public final Object invoke(Object connection) {
      SQLiteConnection _connection = (SQLiteConnection) connection;
      this.dao.insertAdapter.insert(_connection, this.notes);
      return Unit.INSTANCE;
   }
}
