/*
 * Binds one app widget into an insert-or-replace statement, so saving a widget whose key already
 * exists replaces that row instead of failing.
 */
package app.data.dao;

import androidx.room.EntityInsertAdapter;

import androidx.sqlite.SQLiteStatement;
import com.zenvovo.phoneapp.data.model.AppWidget;

public final class AppWidgetInsertAdapter extends EntityInsertAdapter {
   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
      AppWidget entity_1 = (AppWidget)entity;
      // Placeholder positions 1 to 3 follow the column list in createQuery; a null data or type is
      // bound as SQL NULL.
      statement.bindLong(1, (long)entity_1.getAppWidgetId());
      if (entity_1.getData() == null) {
         statement.bindNull(2);
      } else {
         statement.bindText(2, entity_1.getData());
      }

      if (entity_1.getType() == null) {
         statement.bindNull(3);
      } else {
         statement.bindText(3, entity_1.getType());
      }

   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `app_widget` (`appWidgetId`,`data`,`type`) VALUES (?,?,?)";
   }

   public AppWidgetInsertAdapter(int mode) {
   }
}
