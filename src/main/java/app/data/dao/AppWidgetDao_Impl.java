/*
 * Runs app widget reads and writes against the Room database as suspending calls. Each public
 * method packs its arguments into a small callable object and hands it to
 * DBUtil.performSuspending, which supplies a SQLite connection and resumes the given continuation
 * with the result. Insert, update and delete pass read-only false and transaction true, while the
 * two reads pass read-only true and no transaction.
 */
package app.data.dao;
import androidx.room.util.DBUtil;

import com.zenvovo.phoneapp.data.model.AppWidget;
import com.zenvovo.phoneapp.data.room.DhunDb_Impl;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AppWidgetDao_Impl implements AppWidgetDao {
   /**
    * Every method passes this same database to DBUtil, so all work goes through its connections.
    */
   public final DhunDb_Impl database;
   public final AppWidgetInsertAdapter insertAdapter;
   public final AppWidgetUpdateAdapter updateAdapter;

   public AppWidgetDao_Impl(DhunDb_Impl __db) {
      this.database = __db;
      // Both adapters are created once per DAO and kept for its lifetime; the insert and update
      // transactions receive this DAO as their first argument.
      this.insertAdapter = new AppWidgetInsertAdapter(0);
      this.updateAdapter = new AppWidgetUpdateAdapter();
   }

   @Override
   public Object insertAppWidget(final AppWidget appWidget, Continuation<? super Unit> $completion) {
      InsertAppWidgetTransaction transaction = new InsertAppWidgetTransaction(this, appWidget);
      // The return type is Object because this is a compiled suspend function: the value is either
      // the finished result or the coroutine suspension marker.
      return DBUtil.performSuspending(this.database, false, true, transaction, $completion);
   }

   @Override
   public Object updateAppWidget(final AppWidget appWidget, Continuation<? super Unit> $completion) {
      UpdateAppWidgetTransaction transaction = new UpdateAppWidgetTransaction(this, appWidget);
      return DBUtil.performSuspending(this.database, false, true, transaction, $completion);
   }

   @Override
   public Object getAppWidgetById(final int appWidgetId, Continuation<? super AppWidget> $completion) {
      GetAppWidgetByIdQuery query = new GetAppWidgetByIdQuery(appWidgetId);
      return DBUtil.performSuspending(this.database, true, false, query, $completion);
   }

   @Override
   public Object getAllAppWidgets(Continuation<? super List<AppWidget>> $completion) {
      GetAllAppWidgetsTransaction query = new GetAllAppWidgetsTransaction();
      return DBUtil.performSuspending(this.database, true, false, query, $completion);
   }

   @Override
   public Object deleteAppWidgetById(final int appWidgetId, Continuation<? super Unit> $completion) {
      DeleteAppWidgetByIdTransaction transaction = new DeleteAppWidgetByIdTransaction(appWidgetId);
      return DBUtil.performSuspending(this.database, false, true, transaction, $completion);
   }
}
