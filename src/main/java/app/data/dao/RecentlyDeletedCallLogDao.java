package app.data.dao;

import com.zenvovo.phoneapp.data.model.RecentlyDeletedCallLog;
import coroutineimpl.SuspendFrame;
import coroutines.SuspendCallback;
import runtime.VoidResult;

import java.util.List;

public interface RecentlyDeletedCallLogDao {
    Object observeAll(SuspendFrame $completion);

    Object getByIds(List<Integer> list, SuspendCallback<? super List<RecentlyDeletedCallLog>> $completion);

    Object insertAll(List<RecentlyDeletedCallLog> list, SuspendCallback<? super VoidResult> $completion);

    Object deleteOlderThan(long cutoffMillis, SuspendCallback<? super VoidResult> $completion);

    Object deleteByIds(List<Integer> list, SuspendCallback<? super VoidResult> $completion);
}
