package app.data.dao;

import java.util.List;

public final class InsertNotesTransaction implements wu.l_2 {
   public final JoltNotesDao_Impl dao;
   public final List notes;

   public InsertNotesTransaction(JoltNotesDao_Impl dao, List notes) {
      this.dao = dao;
      this.notes = notes;
   }

   @Override
   public final Object invoke(Object connection) {
      o5.b_2 _connection = (o5.b_2) connection;
      this.dao.insertionAdapter.n(_connection, this.notes);
      return iu.w_2.a;
   }
}
