/*
 * Room callback that writes one CallScreenConfig on the given connection through the DAO's shared
 * insertion adapter and yields Unit; CallScreenConfigDaoImpl.insertConfig runs it in a write
 * transaction.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;

import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig;

public final class InsertCallScreenConfigTransaction implements Function1 {
   public final CallScreenConfigDaoImpl dao;
   public final CallScreenConfig config;

   public InsertCallScreenConfigTransaction(CallScreenConfigDaoImpl dao, CallScreenConfig config) {
      this.dao = dao;
      this.config = config;
   }

   @Override
   public final Object invoke(Object connection) {
      SQLiteConnection _connection = (SQLiteConnection) connection;
      // Runs the adapter's insert-or-replace for this one config.
      this.dao.insertionAdapter.insert(_connection, this.config);
      return Unit.INSTANCE;
   }
}
