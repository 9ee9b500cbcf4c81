package app.data.dao;

import androidx.sqlite.SQLiteStatement;
import com.zenvovo.phoneapp.data.model.notes.JoltNotes;

public final class JoltNotesDeleteAdapter extends androidx.room.e_2 {
   @Override
   public final void a(SQLiteStatement statement, Object entity) {
      statement.bindLong(1, ((JoltNotes)entity).getId());
   }

   @Override
   public final String b() {
      return "DELETE FROM `jolt_notes_table` WHERE `id` = ?";
   }

   public JoltNotesDeleteAdapter() {
      super(0);
   }
}
