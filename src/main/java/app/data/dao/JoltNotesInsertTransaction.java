/*
 * Callable that a database helper runs with a SQLite connection to pass one note to the DAO's
 * updateAdapter through handle, then return Unit.
 */
package app.data.dao;

import androidx.sqlite.SQLiteConnection;
import com.zenvovo.phoneapp.data.model.notes.JoltNotes;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JoltNotesInsertTransaction implements Function1 {
    public final JoltNotesDao_Impl dao;
    public final JoltNotes note;

    public JoltNotesInsertTransaction(JoltNotesDao_Impl joltNotesDao_Impl, JoltNotes joltNotes) {
        this.dao = joltNotesDao_Impl;
        this.note = joltNotes;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection it = (SQLiteConnection) obj;
        // The adapter is taken from the DAO at invoke time.
        this.dao.updateAdapter.handle(it, this.note);
        return Unit.INSTANCE;
    }
}
