/*
 * Binds one app widget into an update statement that matches the row by its widget id; a
 * constraint conflict aborts the statement.
 */
package app.data.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;

import androidx.sqlite.SQLiteStatement;
import com.zenvovo.phoneapp.data.model.AppWidget;

public final class AppWidgetUpdateAdapter extends EntityDeleteOrUpdateAdapter {
   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
      AppWidget entity_1 = (AppWidget)entity;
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

      // The id is bound a second time for the WHERE placeholder, so widget 7 runs SET appWidgetId
      // = 7 ... WHERE appWidgetId = 7 and the key stays unchanged.
      statement.bindLong(4, (long)entity_1.getAppWidgetId());
   }

   @Override
   public final String createQuery() {
      return "UPDATE OR ABORT `app_widget` SET `appWidgetId` = ?,`data` = ?,`type` = ? WHERE `appWidgetId` = ?";
   }

   public AppWidgetUpdateAdapter() {
   }
}
