/*
 * Clears the active flag on every profile row with one UPDATE statement and returns Unit. The
 * statement is closed even when stepping throws.
 */
package qm;

import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class DeactivateAllProfiles implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("Update profile set active = 0");
        try {
            prepare.step();
            return Unit.INSTANCE;
        } finally {
            prepare.close();
        }
    }
}
