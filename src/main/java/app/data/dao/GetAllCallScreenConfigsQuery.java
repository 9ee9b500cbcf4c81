/*
 * Room query that loads every callscreenconfig row as a CallScreenConfig, newest lastUpdatedOn
 * first. CallScreenConfigDaoImpl.getConfigTracker wraps it in LiveData, so it reruns after each
 * change to that table. Column positions are resolved once by name, then each row fills a fresh
 * object through its setters.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;

import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig;

import java.util.ArrayList;

public final class GetAllCallScreenConfigsQuery implements Function1 {
   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException __rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public final Object invoke(Object connection) {
      try {
         // Descending order puts a config updated at 200 before one at 100; rows with equal
         // lastUpdatedOn have no set order.
         String _sql = "SELECT * FROM callscreenconfig order by lastUpdatedOn desc";
         SQLiteStatement _stmt = ((SQLiteConnection) connection).prepare(_sql);
         ArrayList _result;
         try {
            int _columnIndexOfDbId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "db_id");
            int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            int _columnIndexOfCategoryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryName");
            int _columnIndexOfMediaPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaPath");
            int _columnIndexOfMediaType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaType");
            int _columnIndexOfRingingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringingType");
            int _columnIndexOfRingingMediaPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringingMediaPath");
            int _columnIndexOfLastUpdatedOn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdatedOn");
            // With no rows the LiveData gets an empty list, not null.
            _result = new ArrayList();

            while (_stmt.step()) {
               // A new object per row, so list entries share no state.
               CallScreenConfig _item = new CallScreenConfig();
               // db_id is read back as an int, the same key the insert adapter binds first and the
               // delete-by-id query matches.
               _item.setDb_id((int) _stmt.getLong(_columnIndexOfDbId));
               // Text columns keep NULL as null, while the long column lastUpdatedOn is read with
               // no null check.
               _item.setType(_stmt.isNull(_columnIndexOfType) ? null : _stmt.getText(_columnIndexOfType));
               _item.setCategoryName(_stmt.isNull(_columnIndexOfCategoryName) ? null : _stmt.getText(_columnIndexOfCategoryName));
               _item.setMediaPath(_stmt.isNull(_columnIndexOfMediaPath) ? null : _stmt.getText(_columnIndexOfMediaPath));
               _item.setMediaType(_stmt.isNull(_columnIndexOfMediaType) ? null : _stmt.getText(_columnIndexOfMediaType));
               _item.setRingingType(_stmt.isNull(_columnIndexOfRingingType) ? null : _stmt.getText(_columnIndexOfRingingType));
               _item.setRingingMediaPath(_stmt.isNull(_columnIndexOfRingingMediaPath) ? null : _stmt.getText(_columnIndexOfRingingMediaPath));
               _item.setLastUpdatedOn(_stmt.getLong(_columnIndexOfLastUpdatedOn));
               _result.add(_item);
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
