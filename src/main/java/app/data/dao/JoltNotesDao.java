package app.data.dao;

import com.zenvovo.phoneapp.data.model.notes.JoltNotes;

import java.util.List;

public interface JoltNotesDao {

    Object searchNotes(String searchText, mu.e_2<? super List<JoltNotes>> continuation);

    Object insertNote(JoltNotes joltNotes, mu.e_2<? super iu.w_2> continuation);

    List<JoltNotes> getAllNotes();

    Object fetchAllNotes(mu.e_2<? super List<JoltNotes>> continuation);

    Object getNoteById(long noteId, mu.e_2<? super JoltNotes> continuation);

    Object insertNotes(List<JoltNotes> notes, mu.e_2<? super iu.w_2> continuation);

    Object insertNoteForId(JoltNotes joltNotes, mu.e_2<? super Long> continuation);

    androidx.room.g0_2 getNotesTracker();

    Object updateNote(JoltNotes note, mu.e_2<? super iu.w_2> continuation);

    Object updateNotes(List<JoltNotes> notes, mu.e_2<? super iu.w_2> continuation);

}
