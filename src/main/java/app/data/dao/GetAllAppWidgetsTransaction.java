/*
 * Room callback that reads all app_widget rows into a list of AppWidget objects. Rows come in
 * whatever order SQLite returns them, because the query has no ORDER BY.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;

import com.zenvovo.phoneapp.data.model.AppWidget;

import java.util.ArrayList;

public final class GetAllAppWidgetsTransaction implements Function1 {
   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException __rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public final Object invoke(Object connection) {
      try {
         String _sql = "SELECT * FROM app_widget";
         SQLiteStatement _stmt = ((SQLiteConnection) connection).prepare(_sql);
         ArrayList _result;
         try {
            // Column positions are looked up by name once before the loop, and a missing column
            // throws instead of reading the wrong field.
            int _columnIndexOfAppWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appWidgetId");
            int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
            int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            // An empty table yields an empty list, not null.
            _result = new ArrayList();

            while (_stmt.step()) {
               // The stored long is cast to int, keeping only its low 32 bits.
               int _tmpAppWidgetId = (int) _stmt.getLong(_columnIndexOfAppWidgetId);
               String _tmpData = _stmt.isNull(_columnIndexOfData) ? null : _stmt.getText(_columnIndexOfData);
               String _tmpType = _stmt.isNull(_columnIndexOfType) ? null : _stmt.getText(_columnIndexOfType);
               _result.add(new AppWidget(_tmpAppWidgetId, _tmpData, _tmpType));
            }
         } finally {
            _stmt.close();
         }
         return _result;
      } catch (Throwable thrown) {
         throw __rethrow(thrown);
      }
   }
}
