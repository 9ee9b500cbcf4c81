/*
 * Declares access to RecentlyDeletedCallLog records, with every method suspending through a
 * Continuation. It covers reading all rows, lookup and deletion by lists of integer ids, bulk
 * insert, and deletion before a cutoff in milliseconds.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import com.zenvovo.phoneapp.data.model.RecentlyDeletedCallLog;

import java.util.List;

public interface RecentlyDeletedCallLogDao {
    Object observeAll(Continuation<? super List<RecentlyDeletedCallLog>> $completion);

    Object getByIds(List<Integer> list, Continuation<? super List<RecentlyDeletedCallLog>> $completion);

    Object insertAll(List<RecentlyDeletedCallLog> list, Continuation<? super Unit> $completion);

    Object deleteOlderThan(long cutoffMillis, Continuation<? super Unit> $completion);

    Object deleteByIds(List<Integer> list, Continuation<? super Unit> $completion);
}
