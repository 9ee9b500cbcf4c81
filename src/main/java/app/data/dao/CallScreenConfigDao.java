/*
 * Declares call screen config storage as suspending insert and delete calls, each taking a
 * Continuation, plus an untyped LiveData for watching the stored configs.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.lifecycle.LiveData;

import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig;

public interface CallScreenConfigDao {
    Object insertConfig(CallScreenConfig config, Continuation<? super Unit> continuation);

    Object deleteAllConfigs(Continuation<? super Unit> continuation);

    LiveData getConfigTracker();

    Object deleteConfigById(int configId, Continuation<? super Unit> continuation);
}
