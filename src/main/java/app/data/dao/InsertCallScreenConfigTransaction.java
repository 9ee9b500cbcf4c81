package app.data.dao;

import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig;

public final class InsertCallScreenConfigTransaction implements wu.l_2 {
   public final CallScreenConfigDaoImpl dao;
   public final CallScreenConfig config;

   public InsertCallScreenConfigTransaction(CallScreenConfigDaoImpl dao, CallScreenConfig config) {
      this.dao = dao;
      this.config = config;
   }

   @Override
   public final Object invoke(Object connection) {
      o5.b_2 _connection = (o5.b_2) connection;
      this.dao.insertionAdapter.o(_connection, this.config);
      return iu.w_2.a;
   }
}
