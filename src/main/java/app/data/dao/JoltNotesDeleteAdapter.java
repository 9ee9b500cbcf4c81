/*
 * Binds a note's id into a delete statement, so only the row whose id matches is removed and the
 * note's other fields play no part.
 */
package app.data.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;

import androidx.sqlite.SQLiteStatement;
import com.zenvovo.phoneapp.data.model.notes.JoltNotes;

public final class JoltNotesDeleteAdapter extends EntityDeleteOrUpdateAdapter {
   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
      statement.bindLong(1, ((JoltNotes)entity).getId());
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `jolt_notes_table` WHERE `id` = ?";
   }

   public JoltNotesDeleteAdapter() {
   }
}
