/*
 * Room callback that deletes app_widget rows whose appWidgetId equals the id captured at
 * construction; an id with no matching row deletes nothing and still returns Unit.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class DeleteAppWidgetByIdTransaction implements Function1 {
   public final int appWidgetId;

   public DeleteAppWidgetByIdTransaction(int appWidgetId) {
      this.appWidgetId = appWidgetId;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException __rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public final Object invoke(Object connection) {
      try {
         int appWidgetId = this.appWidgetId;
         String _sql = "DELETE FROM app_widget WHERE appWidgetId = ?";
         SQLiteStatement _stmt = ((SQLiteConnection) connection).prepare(_sql);
         // Widened to long for bindLong at placeholder 1, with the value unchanged, so 42 stays
         // 42.
         long _argValue = appWidgetId;
         try {
            _stmt.bindLong(1, _argValue);
            _stmt.step();
            return Unit.INSTANCE;
         } finally {
            // Closing in finally frees the statement even if binding or step throws.
            _stmt.close();
         }
      } catch (Throwable thrown) {
         throw __rethrow(thrown);
      }
   }
}
