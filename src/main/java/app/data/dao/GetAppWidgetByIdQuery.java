/*
 * Room query that fetches the app_widget row with a given appWidgetId as an AppWidget, or null
 * when no row matches. It binds the id, resolves column positions, steps once and closes the
 * statement in finally.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;

import com.zenvovo.phoneapp.data.model.AppWidget;

public final class GetAppWidgetByIdQuery implements Function1 {
   public final int appWidgetId;

   public GetAppWidgetByIdQuery(int appWidgetId) {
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
         String _sql = "SELECT * FROM app_widget WHERE appWidgetId = ?";
         SQLiteStatement _stmt = ((SQLiteConnection) connection).prepare(_sql);
         long _argValue = appWidgetId;
         AppWidget _result;
         try {
            // The id is bound before the first step, because the query only runs on step.
            _stmt.bindLong(1, _argValue);
            int _columnIndexOfAppWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appWidgetId");
            int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
            int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            // Starts as null so a query with no match returns null rather than an empty object.
            _result = null;
            // Only one step is taken, so if several rows matched, only the first would be read.
            if (_stmt.step()) {
               // Text columns keep NULL as null, and the id is narrowed from long to int.
               int _tmpAppWidgetId = (int) _stmt.getLong(_columnIndexOfAppWidgetId);
               String _tmpData;
               if (_stmt.isNull(_columnIndexOfData)) {
                  _tmpData = null;
               } else {
                  _tmpData = _stmt.getText(_columnIndexOfData);
               }

               String _tmpType;
               if (_stmt.isNull(_columnIndexOfType)) {
                  _tmpType = null;
               } else {
                  _tmpType = _stmt.getText(_columnIndexOfType);
               }

               _result = new AppWidget(_tmpAppWidgetId, _tmpData, _tmpType);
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
