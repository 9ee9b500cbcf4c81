/*
 * Room callback that removes every row of callscreenconfig on the connection it is given, used by
 * CallScreenConfigDaoImpl.deleteAllConfigs; the statement is closed in finally even when step
 * fails.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class DeleteAllCallScreenConfigsTransaction implements Function1 {
   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException __rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public final Object invoke(Object connection) {
      try {
         String _sql = "DELETE FROM callscreenconfig";
         SQLiteStatement _stmt = ((SQLiteConnection) connection).prepare(_sql);
         try {
            _stmt.step();
            return Unit.INSTANCE;
         } finally {
            _stmt.close();
         }
      } catch (Throwable thrown) {
         // __rethrow itself throws, so this outer throw only satisfies the compiler.
         throw __rethrow(thrown);
      }
   }
}
