package app.data.dao;

import coroutines.SuspendCallback;
import downloads.DownloadFile;
import runtime.VoidResult;

import java.util.List;

public interface PendingItemDao {
    Object insertAll(List<DownloadFile> list, SuspendCallback<? super VoidResult> $completion);

    List<DownloadFile> getAll();

    Object deleteAll(SuspendCallback<? super VoidResult> $completion);

    Object deleteById(int id, SuspendCallback<? super VoidResult> $completion);
}
