/*
 * Room callback that CallScreenConfigDaoImpl.deleteConfigById runs in a write transaction. It
 * deletes the callscreenconfig row whose db_id equals the captured configId, the same key the
 * insert adapter binds first.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class DeleteCallScreenConfigByIdTransaction implements Function1 {
   public final int configId;

   public DeleteCallScreenConfigByIdTransaction(int configId) {
      this.configId = configId;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException __rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public final Object invoke(Object connection) {
      try {
         int configId = this.configId;
         String _sql = "DELETE FROM callscreenconfig where db_id =?";
         SQLiteStatement _stmt = ((SQLiteConnection) connection).prepare(_sql);
         long _argValue = configId;
         try {
            // The single placeholder takes the id as a long; an id with no row leaves the table
            // unchanged and still yields Unit.
            _stmt.bindLong(1, _argValue);
            _stmt.step();
            return Unit.INSTANCE;
         } finally {
            _stmt.close();
         }
      } catch (Throwable thrown) {
         throw __rethrow(thrown);
      }
   }
}
