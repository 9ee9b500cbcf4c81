/*
 * Room DAO for the recently_deleted_call_logs table. Each method hands its work to
 * DBUtil.performSuspending with a read-only flag and a transaction flag, so writes run in a
 * transaction and reads run read-only without one. The two id-list methods build their SQL at call
 * time with one placeholder per id, then hand the string and the ids to a statement object that
 * binds them.
 */
package app.data.dao;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zenvovo.phoneapp.data.model.RecentlyDeletedCallLog;
import com.zenvovo.phoneapp.data.room.DhunDb_Impl;

import java.util.List;



import androidx.room.util.StringUtil;

public final class RecentlyDeletedCallLogDaoImpl implements RecentlyDeletedCallLogDao {
    public final DhunDb_Impl __db;
    public final RecentlyDeletedCallLogInsertAdapter __insertAdapterOfRecentlyDeletedCallLog;

    public RecentlyDeletedCallLogDaoImpl(DhunDb_Impl database) {
        this.__db = database;
        this.__insertAdapterOfRecentlyDeletedCallLog = new RecentlyDeletedCallLogInsertAdapter(0);
    }

    @Override // app.data.dao.RecentlyDeletedCallLogDao
    public final Object insertAll(List<RecentlyDeletedCallLog> items, Continuation<? super Unit> continuation) {
        // The whole list is inserted within the one transaction opened by performSuspending.
        return DBUtil.performSuspending(this.__db, false, true, _connection -> {
            __insertAdapterOfRecentlyDeletedCallLog.insert(_connection, items);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override // app.data.dao.RecentlyDeletedCallLogDao
    public final Object deleteOlderThan(long trashId, Continuation<? super Unit> continuation) {
        // The cutoff is handed to DeleteRecentlyDeletedBefore, which runs as a write inside a
        // transaction.
        return DBUtil.performSuspending(this.__db, false, true, new DeleteRecentlyDeletedBefore(trashId), continuation);
    }

    @Override // app.data.dao.RecentlyDeletedCallLogDao
    public final Object observeAll(Continuation<? super List<RecentlyDeletedCallLog>> continuation) {
        // Read-only and outside a transaction, the reverse of the flags used by the write methods.
        return DBUtil.performSuspending(this.__db, true, false, new RecentlyDeletedCallLogsQuery(), continuation);
    }

    @Override // app.data.dao.RecentlyDeletedCallLogDao
    public final Object deleteByIds(List<Integer> trashIds, Continuation<? super Unit> continuation) {
        StringBuilder builder = new StringBuilder("DELETE FROM recently_deleted_call_logs WHERE trashId IN (");
        // Three ids give IN (?,?,?); an empty list adds no placeholders and yields IN ().
        StringUtil.appendPlaceholders(builder, trashIds.size());
        builder.append(")");
        return DBUtil.performSuspending(this.__db, false, true, new IntIdsStatement(builder.toString(), trashIds), continuation);
    }

    @Override // app.data.dao.RecentlyDeletedCallLogDao
    public final Object getByIds(List<Integer> trashIds, Continuation<? super List<RecentlyDeletedCallLog>> continuation) {
        StringBuilder builder = new StringBuilder("SELECT * FROM recently_deleted_call_logs WHERE trashId IN (");
        StringUtil.appendPlaceholders(builder, trashIds.size());
        // Rows come back newest call first, and rows with the same call time come back by
        // descending trashId.
        builder.append(") ORDER BY callDateMillis DESC, trashId DESC");
        return DBUtil.performSuspending(this.__db, true, false, (Function1) new RecentlyDeletedCallLogsByIdsQuery(builder.toString(), trashIds), continuation);
    }
}
