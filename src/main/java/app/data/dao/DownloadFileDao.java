package app.data.dao;

import app.download.DownloadFile;
import com.zenvovo.phoneapp.data.room.DhunDb_Impl;
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.ActionFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class DownloadFileDao implements DownloadFileAccess {
    public final DhunDb_Impl database;
    public final DownloadFileInsertAdapter insertAdapter;

    public DownloadFileDao(DhunDb_Impl database) {
        this.database = database;
        this.insertAdapter = new DownloadFileInsertAdapter(0);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        ActionFunction actionFunction = new ActionFunction(2);
        return lh.h.e(this.database, continuation, actionFunction, false, true);
    }

    @Override
    public final Object deleteById(int id, Continuation<? super Unit> continuation) {
        return lh.h.e(this.database, continuation, new DeleteDownloadFileById(id), false, true);
    }

    @Override
    public final List<DownloadFile> getAll() {
        GetAllDownloadFiles getAllDownloadFiles = new GetAllDownloadFiles();
        return (List) lh.h.d(this.database, true, false, getAllDownloadFiles);
    }

    @Override
    public final Object insertAll(List<DownloadFile> list, Continuation<? super Unit> continuation) {
        InsertDownloadFilesTransaction insertDownloadFilesTransaction = new InsertDownloadFilesTransaction(this, list);
        return lh.h.e(this.database, continuation, insertDownloadFilesTransaction, false, true);
    }
}
