/*
 * Deletes the downloadfile row whose id matches the captured value; DownloadFileDao.deleteById
 * passes it to DBUtil.performSuspending as a write action.
 */
package app.data.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteDownloadFileById implements Function1 {
    public final int id;

    public DeleteDownloadFileById(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM downloadfile where id =?");
        try {
            // The single placeholder is bound before step; an id with no matching row deletes
            // nothing and raises no error.
            statement.bindLong(1, id);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
