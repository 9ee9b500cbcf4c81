/*
 * Implements JoltNotesDao over a Room database by running each query or write as a block on an
 * SQLiteConnection through DBUtil. Writes go through performSuspending with read-only false and
 * in-transaction true, and suspending reads use read-only true with no transaction. getAllNotes
 * alone blocks its caller through performBlocking, and getNotesTracker returns LiveData driven by
 * the database's invalidation tracker. The entity adapters are built once in the constructor and
 * kept for the life of the DAO.
 */
package app.data.dao;
import androidx.room.util.DBUtil;

import androidx.lifecycle.LiveData;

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
      return DBUtil.performSuspending(this.database, false, true, transaction, $completion);
   }

   @Override
   public Object insertNotes(final List<JoltNotes> notes, Continuation<? super Unit> $completion) {
      InsertNotesTransaction transaction = new InsertNotesTransaction(this, notes);
      return DBUtil.performSuspending(this.database, false, true, transaction, $completion);
   }

   @Override
   public List<JoltNotes> getAllNotes() {
      GetAllJoltNotesTransaction query = new GetAllJoltNotesTransaction();
      return (List)DBUtil.performBlocking(this.database, true, false, query);
   }

   @Override
   public LiveData getNotesTracker() {
      // The LiveData re-runs its query whenever jolt_notes_table is reported changed, so observers
      // get fresh lists after writes to that table; the false argument runs the query outside a
      // transaction.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"jolt_notes_table"}, false, new GetAllJoltNotesSecondTransaction());
   }

   @Override
   public Object fetchAllNotes(Continuation<? super List<JoltNotes>> $completion) {
      // Despite the method name, ReminderNotesQuery returns only notes with a positive
      // reminderTimeMillis that have not been notified.
      ReminderNotesQuery query = new ReminderNotesQuery();
      return DBUtil.performSuspending(this.database, true, false, query, $completion);
   }

   @Override
   public Object deleteNote(final JoltNotes note, Continuation<? super Unit> $completion) {
      DeleteNoteTransaction transaction = new DeleteNoteTransaction(this, note);
      return DBUtil.performSuspending(this.database, false, true, transaction, $completion);
   }

   @Override
   public Object deleteNotes(final List<JoltNotes> notes, Continuation<? super Unit> $completion) {
      return DBUtil.performSuspending(this.database, false, true, _connection -> {
         // All the notes are deleted inside one transaction, and Unit is returned because the
         // suspend result carries no value.
         deleteAdapter.handleMultiple(_connection, notes);
         return Unit.INSTANCE;
      }, $completion);
   }

   @Override
   public Object insertNoteForId(final JoltNotes notes, Continuation<? super Long> $completion) {
      // Resumes with the row id produced by the insert, so callers can refer to the new note.
      return DBUtil.performSuspending(this.database, false, true, _connection -> insertAdapter.insertAndReturnId(_connection, notes), $completion);
   }

   @Override
   public Object getNoteById(final long id, Continuation<? super JoltNotes> $completion) {
      GetJoltNoteByIdQuery query = new GetJoltNoteByIdQuery(this, id);
      return DBUtil.performSuspending(this.database, true, false, query, $completion);
   }

   @Override
   public Object searchNotes(final String query, Continuation<? super List<JoltNotes>> $completion) {
      NoteSearchQuery search = new NoteSearchQuery(this, query);
      return DBUtil.performSuspending(this.database, true, false, search, $completion);
   }
}
