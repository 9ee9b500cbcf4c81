package app.data.dao;

import com.zenvovo.phoneapp.data.model.RecentlyDeletedCallLog;
import com.zenvovo.phoneapp.data.room.DhunDb_Impl;

import java.util.List;

import app.backup3.DialogLogsAction;
import continuations.ContinuationImpl;
import coroutines.Continuation;
import authinternal.DbMigrationHelper;
import app.dialer.groupactions.MultiActionDialog;
import kotlinstd.Unit;
import sqlutil.Placeholders;
import strings.StringBuilders;

public final class RecentlyDeletedCallLogDaoImpl implements RecentlyDeletedCallLogDao {
    public final DhunDb_Impl __db;
    public final RecentlyDeletedCallLogInsertAdapter __insertAdapterOfRecentlyDeletedCallLog;

    public RecentlyDeletedCallLogDaoImpl(DhunDb_Impl database) {
        this.__db = database;
        this.__insertAdapterOfRecentlyDeletedCallLog = new RecentlyDeletedCallLogInsertAdapter(0);
    }

    @Override // app.data.dao.RecentlyDeletedCallLogDao
    public final Object insert(List<RecentlyDeletedCallLog> items, Continuation<? super Unit> continuation) {
        return DbMigrationHelper.perform(this.__db, continuation, new DialogLogsAction(1, this, items), false, true);
    }

    @Override // app.data.dao.RecentlyDeletedCallLogDao
    public final Object deleteById(long trashId, Continuation<? super Unit> continuation) {
        return DbMigrationHelper.perform(this.__db, continuation, new DeleteRecentlyDeletedBefore(trashId), false, true);
    }

    @Override // app.data.dao.RecentlyDeletedCallLogDao
    public final Object getAll(ContinuationImpl continuation) {
        return DbMigrationHelper.perform(this.__db, continuation, new RecentlyDeletedCallLogsQuery(), true, false);
    }

    @Override // app.data.dao.RecentlyDeletedCallLogDao
    public final Object deleteByTrashIds(List<Integer> trashIds, Continuation<? super Unit> continuation) {
        StringBuilder builder = StringBuilders.withPrefix("DELETE FROM recently_deleted_call_logs WHERE trashId IN (");
        Placeholders.append(trashIds.size(), builder);
        builder.append(")");
        return DbMigrationHelper.perform(this.__db, continuation, new IntIdsStatement(builder.toString(), trashIds), false, true);
    }

    @Override // app.data.dao.RecentlyDeletedCallLogDao
    public final Object getByTrashIds(List<Integer> trashIds, Continuation<? super List<RecentlyDeletedCallLog>> continuation) {
        StringBuilder builder = StringBuilders.withPrefix("SELECT * FROM recently_deleted_call_logs WHERE trashId IN (");
        Placeholders.append(trashIds.size(), builder);
        builder.append(") ORDER BY callDateMillis DESC, trashId DESC");
        return DbMigrationHelper.perform(this.__db, continuation, new MultiActionDialog(1, builder.toString(), trashIds), true, false);
    }
}
