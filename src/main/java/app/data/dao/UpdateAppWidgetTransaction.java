package app.data.dao;

import com.zenvovo.phoneapp.data.model.AppWidget;

public final class UpdateAppWidgetTransaction implements wu.l_2 {
   public final AppWidgetDao_Impl dao;
   public final AppWidget widget;

   public UpdateAppWidgetTransaction(AppWidgetDao_Impl dao, AppWidget widget) {
      this.dao = dao;
      this.widget = widget;
   }

   @Override
   public final Object invoke(Object connection) {
      o5.b_2 _connection = (o5.b_2) connection;
      this.dao.updateAdapter.c(_connection, this.widget);
      return iu.w_2.a;
   }
}
