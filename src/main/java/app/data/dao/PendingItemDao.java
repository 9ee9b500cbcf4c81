/*
 * Declares storage for DownloadFile records. Insert, delete-all and delete-by-id suspend through a
 * Continuation, while getAll returns its list directly.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.Unit;


import app.download.DownloadFile;

import java.util.List;

public interface PendingItemDao {
    Object insertAll(List<DownloadFile> list, Continuation<? super Unit> $completion);

    List<DownloadFile> getAll();

    Object deleteAll(Continuation<? super Unit> $completion);

    Object deleteById(int id, Continuation<? super Unit> $completion);
}
