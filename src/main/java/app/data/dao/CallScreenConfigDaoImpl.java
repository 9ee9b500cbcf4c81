/*
 * Backs the call screen config DAO with the shared database. Each write goes to
 * DBUtil.performSuspending as a non-read-only transaction whose callback runs the SQL. The tracker
 * wraps a query in LiveData driven by table invalidation.
 */
package app.data.dao;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.lifecycle.LiveData;

import com.zenvovo.phoneapp.data.room.DhunDb_Impl;
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig;

public final class CallScreenConfigDaoImpl implements CallScreenConfigDao {
   public final DhunDb_Impl database;
   public final CallScreenConfigInsertAdapter insertionAdapter;

   public CallScreenConfigDaoImpl(DhunDb_Impl database) {
      this.database = database;
      // The 0 passed in is not kept, because the adapter's constructor ignores its argument.
      this.insertionAdapter = new CallScreenConfigInsertAdapter(0);
   }

   @Override
   public Object insertConfig(CallScreenConfig config, Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, new InsertCallScreenConfigTransaction(this, config), continuation);
   }

   @Override
   public Object deleteAllConfigs(Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, new DeleteAllCallScreenConfigsTransaction(), continuation);
   }

   @Override
   public LiveData getConfigTracker() {
      // The LiveData reruns GetAllCallScreenConfigsQuery outside a transaction whenever the
      // callscreenconfig table is invalidated, for example after insertConfig or either delete
      // here commits.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"callscreenconfig"}, false, new GetAllCallScreenConfigsQuery());
   }

   @Override
   public Object deleteConfigById(int configId, Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, new DeleteCallScreenConfigByIdTransaction(configId), continuation);
   }
}
