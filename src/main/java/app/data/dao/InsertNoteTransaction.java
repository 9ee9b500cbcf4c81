package app.data.dao;

import com.zenvovo.phoneapp.data.model.notes.JoltNotes;

public final class InsertNoteTransaction implements wu.l_2 {
   public final JoltNotesDao_Impl dao;
   public final JoltNotes note;

   public InsertNoteTransaction(JoltNotesDao_Impl dao, JoltNotes note) {
      this.dao = dao;
      this.note = note;
   }

   @Override
   public final Object invoke(Object connection) {
      o5.b_2 _connection = (o5.b_2) connection;
      this.dao.deleteAdapter.c(_connection, this.note);
      return iu.w_2.a;
   }
}
