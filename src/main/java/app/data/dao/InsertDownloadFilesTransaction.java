/*
 * Bulk-inserts a list of download files over a given connection using the DAO's shared insert
 * adapter; DownloadFileDao.insertAll runs it inside a write transaction.
 */
package app.data.dao;

import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class InsertDownloadFilesTransaction implements Function1 {
    public final DownloadFileDao dao;
    public final List files;

    public InsertDownloadFilesTransaction(DownloadFileDao dao, List files) {
        this.dao = dao;
        this.files = files;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Each file is bound and stepped in turn on this one connection, and the adapter's INSERT
        // OR IGNORE skips any file that conflicts on a key.
        dao.insertAdapter.insert(connection, files);
        return Unit.INSTANCE;
    }
}
