/*
 * Room callback that passes one AppWidget to the handle method of the AppWidgetDao_Impl
 * updateAdapter on the supplied connection. It returns Unit once handle completes, and any
 * exception from handle propagates.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;

import com.zenvovo.phoneapp.data.model.AppWidget;

public final class UpdateAppWidgetTransaction implements Function1 {
   public final AppWidgetDao_Impl dao;
   public final AppWidget widget;

   public UpdateAppWidgetTransaction(AppWidgetDao_Impl dao, AppWidget widget) {
      this.dao = dao;
      this.widget = widget;
   }

   @Override
   public final Object invoke(Object connection) {
      SQLiteConnection _connection = (SQLiteConnection) connection;
      this.dao.updateAdapter.handle(_connection, this.widget);
      return Unit.INSTANCE;
   }
}
