/*
 * Room-style DAO for pending downloads, backed by the generated database object and the
 * downloadfile table. Writes (clear, delete by id, bulk insert) go through
 * DBUtil.performSuspending as non-read-only work inside a transaction, resumed through the
 * caller's continuation. getAll instead reads synchronously through DBUtil.performBlocking. Each
 * operation is packaged as a function object that receives the connection, so the SQL and binding
 * live outside this class.
 */
package app.data.dao;
import androidx.room.util.DBUtil;

import app.download.DownloadFile;
import com.zenvovo.phoneapp.data.room.DhunDb_Impl;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class DownloadFileDao implements PendingItemDao {
    public final DhunDb_Impl database;
    public final DownloadFileInsertAdapter insertAdapter;

    public DownloadFileDao(DhunDb_Impl database) {
        this.database = database;
        // One insert adapter is built per DAO and reused by every insertAll call.
        this.insertAdapter = new DownloadFileInsertAdapter(0);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, _connection -> {
            SQLiteStatement statement = _connection.prepare("DELETE FROM downloadfile");
            try {
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    @Override
    public final Object deleteById(int id, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, new DeleteDownloadFileById(id), continuation);
    }

    @Override
    public final List<DownloadFile> getAll() {
        GetAllDownloadFiles getAllDownloadFiles = new GetAllDownloadFiles();
        // Runs read-only and outside a transaction; the calling thread waits until the full list
        // is built.
        return (List) DBUtil.performBlocking(this.database, true, false, getAllDownloadFiles);
    }

    @Override
    public final Object insertAll(List<DownloadFile> list, Continuation<? super Unit> continuation) {
        // The whole list is inserted within one transaction, so a throw midway leaves none of it
        // committed, while rows whose keys already exist are skipped by INSERT OR IGNORE.
        InsertDownloadFilesTransaction insertDownloadFilesTransaction = new InsertDownloadFilesTransaction(this, list);
        return DBUtil.performSuspending(this.database, false, true, insertDownloadFilesTransaction, continuation);
    }
}
