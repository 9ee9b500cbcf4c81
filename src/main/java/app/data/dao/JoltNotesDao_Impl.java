package app.data.dao;

import com.zenvovo.phoneapp.data.model.notes.JoltNotes;
import com.zenvovo.phoneapp.data.room.DhunDb_Impl;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class JoltNotesDao_Impl implements JoltNotesDao {
   public final DhunDb_Impl database;
   public final JoltNotesInsertAdapter insertAdapter;
   public final JoltNotesDeleteAdapter deleteAdapter;
   public final JoltNotesUpdateAdapter updateAdapter;

   public JoltNotesDao_Impl(DhunDb_Impl __db) {
      this.database = __db;
      this.insertAdapter = new JoltNotesInsertAdapter(0);
      this.deleteAdapter = new JoltNotesDeleteAdapter();
      this.updateAdapter = new JoltNotesUpdateAdapter();
   }

   @Override
   public Object insertNote(final JoltNotes note, Continuation<? super Unit> $completion) {
      JoltNotesInsertTransaction transaction = new JoltNotesInsertTransaction(this, note);
      return lh.h.e(this.database, $completion, transaction, false, true);
   }

   @Override
   public Object insertNotes(final List<JoltNotes> notes, Continuation<? super Unit> $completion) {
      InsertNotesTransaction transaction = new InsertNotesTransaction(this, notes);
      return lh.h.e(this.database, $completion, transaction, false, true);
   }

   @Override
   public List<JoltNotes> getAllNotes() {
      GetAllJoltNotesTransaction query = new GetAllJoltNotesTransaction();
      return (List)lh.h.d(this.database, true, false, query);
   }

   @Override
   public androidx.room.g0_2 getNotesTracker() {
      return this.database.getInvalidationTracker().b(new String[]{"jolt_notes_table"}, new GetAllJoltNotesSecondTransaction());
   }

   @Override
   public Object fetchAllNotes(Continuation<? super List<JoltNotes>> $completion) {
      ReminderNotesQuery query = new ReminderNotesQuery();
      return lh.h.e(this.database, $completion, query, true, false);
   }

   @Override
   public Object updateNote(final JoltNotes note, Continuation<? super Unit> $completion) {
      InsertNoteTransaction transaction = new InsertNoteTransaction(this, note);
      return lh.h.e(this.database, $completion, transaction, false, true);
   }

   @Override
   public Object updateNotes(final List<JoltNotes> notes, Continuation<? super Unit> $completion) {
      ContactListConsumer transaction = new ContactListConsumer(0, this, notes);
      return lh.h.e(this.database, $completion, transaction, false, true);
   }

   @Override
   public Object insertNoteForId(final JoltNotes notes, Continuation<? super Long> $completion) {
      InsertNoteForIdTransaction transaction = new InsertNoteForIdTransaction(0, this, notes);
      return lh.h.e(this.database, $completion, transaction, false, true);
   }

   @Override
   public Object getNoteById(final long id, Continuation<? super JoltNotes> $completion) {
      GetJoltNoteByIdQuery query = new GetJoltNoteByIdQuery(this, id);
      return lh.h.e(this.database, $completion, query, true, false);
   }

   @Override
   public Object searchNotes(final String query, Continuation<? super List<JoltNotes>> $completion) {
      NoteSearchQuery search = new NoteSearchQuery(this, query);
      return lh.h.e(this.database, $completion, search, true, false);
   }
}
