/*
 * Declares the note data-access operations. Methods taking a Continuation are Kotlin suspend
 * functions as seen from Java: each returns either its result or a suspension marker, and the
 * continuation's type parameter gives the result type. getAllNotes returns synchronously, and
 * getNotesTracker returns LiveData that observers can watch.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.lifecycle.LiveData;

import com.zenvovo.phoneapp.data.model.notes.JoltNotes;

import java.util.List;

public interface JoltNotesDao {

    Object searchNotes(String searchText, Continuation<? super List<JoltNotes>> continuation);

    Object insertNote(JoltNotes joltNotes, Continuation<? super Unit> continuation);

    List<JoltNotes> getAllNotes();

    Object fetchAllNotes(Continuation<? super List<JoltNotes>> continuation);

    Object getNoteById(long noteId, Continuation<? super JoltNotes> continuation);

    Object insertNotes(List<JoltNotes> notes, Continuation<? super Unit> continuation);

    Object insertNoteForId(JoltNotes joltNotes, Continuation<? super Long> continuation);

    LiveData<List<JoltNotes>> getNotesTracker();

    Object deleteNote(JoltNotes note, Continuation<? super Unit> continuation);

    Object deleteNotes(List<JoltNotes> notes, Continuation<? super Unit> continuation);

}
