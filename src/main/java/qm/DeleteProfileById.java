/*
 * Deletes the profile row whose id equals the value given at construction and returns Unit. The
 * statement is closed whether or not stepping throws.
 */
package qm;

import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class DeleteProfileById implements Function1 {
    public final int id;

    public DeleteProfileById(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("delete from profile where id =?");
        try {
            // The int id is widened to long because binding takes 64-bit integers, and parameter
            // index 1 is the query's only placeholder.
            prepare.bindLong(1, (long) id);
            prepare.step();
            return Unit.INSTANCE;
        } finally {
            prepare.close();
        }
    }
}
