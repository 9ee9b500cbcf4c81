package app.data.dao;

import com.zenvovo.phoneapp.data.model.AppWidget;
import com.zenvovo.phoneapp.data.room.DhunDb_Impl;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AppWidgetDao_Impl implements AppWidgetDao {
   public final DhunDb_Impl database;
   public final AppWidgetInsertAdapter insertAdapter;
   public final AppWidgetUpdateAdapter updateAdapter;

   public AppWidgetDao_Impl(DhunDb_Impl __db) {
      this.database = __db;
      this.insertAdapter = new AppWidgetInsertAdapter(0);
      this.updateAdapter = new AppWidgetUpdateAdapter();
   }

   @Override
   public Object insertAppWidget(final AppWidget appWidget, Continuation<? super Unit> $completion) {
      DeleteAppWidgetByIdTransaction transaction = new DeleteAppWidgetByIdTransaction(this, appWidget);
      return lh.h.e(this.database, $completion, transaction, false, true);
   }

   @Override
   public Object updateAppWidget(final AppWidget appWidget, Continuation<? super Unit> $completion) {
      InsertAppWidgetTransaction transaction = new InsertAppWidgetTransaction(this, appWidget);
      return lh.h.e(this.database, $completion, transaction, false, true);
   }

   @Override
   public Object getAppWidgetById(final int appWidgetId, Continuation<? super AppWidget> $completion) {
      GetAppWidgetByIdQuery query = new GetAppWidgetByIdQuery(appWidgetId);
      return lh.h.e(this.database, $completion, query, true, false);
   }

   @Override
   public Object getAllAppWidgets(Continuation<? super List<AppWidget>> $completion) {
      GetAllAppWidgetsTransaction query = new GetAllAppWidgetsTransaction();
      return lh.h.e(this.database, $completion, query, true, false);
   }

   @Override
   public Object deleteAppWidgetById(final int appWidgetId, Continuation<? super Unit> $completion) {
      UpdateAppWidgetTransaction transaction = new UpdateAppWidgetTransaction(appWidgetId);
      return lh.h.e(this.database, $completion, transaction, false, true);
   }
}
