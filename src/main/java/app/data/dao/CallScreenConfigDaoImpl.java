package app.data.dao;

import com.zenvovo.phoneapp.data.room.DhunDb_Impl;
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig;

public final class CallScreenConfigDaoImpl implements CallScreenConfigDao {
   public final DhunDb_Impl database;
   public final CallScreenConfigInsertAdapter insertionAdapter;

   public CallScreenConfigDaoImpl(DhunDb_Impl database) {
      this.database = database;
      this.insertionAdapter = new CallScreenConfigInsertAdapter(0);
   }

   @Override
   public Object insertConfig(CallScreenConfig config, mu.e_2<? super iu.w_2> continuation) {
      return lh.h.e(
              this.database,
              continuation,
              new InsertCallScreenConfigTransaction(this, config),
              false,
              true
      );
   }

   @Override
   public Object deleteAllConfigs(mu.e_2<? super iu.w_2> continuation) {
      return lh.h.e(
              this.database,
              continuation,
              new DeleteAllCallScreenConfigsTransaction(),
              false,
              true
      );
   }

   @Override
   public androidx.room.g0_2 getConfigTracker() {
      return this.database.getInvalidationTracker().b(new String[]{"callscreenconfig"}, new GetAllCallScreenConfigsQuery());
   }

   @Override
   public Object deleteConfigById(int configId, mu.e_2<? super iu.w_2> continuation) {
      return lh.h.e(
              this.database,
              continuation,
              new DeleteCallScreenConfigByIdTransaction(configId),
              false,
              true
      );
   }
}
