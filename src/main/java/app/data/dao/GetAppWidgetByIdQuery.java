package app.data.dao;

import com.zenvovo.phoneapp.data.model.AppWidget;

public final class GetAppWidgetByIdQuery implements wu.l_2 {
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
         o5.d_2 _stmt = ((o5.b_2) connection).O0(_sql);
         long _argValue = appWidgetId;
         AppWidget _result;
         try {
            _stmt.g(1, _argValue);
            int _columnIndexOfAppWidgetId = et.b_2.d(_stmt, "appWidgetId");
            int _columnIndexOfData = et.b_2.d(_stmt, "data");
            int _columnIndexOfType = et.b_2.d(_stmt, "type");
            _result = null;
            if (_stmt.J0()) {
               int _tmpAppWidgetId = (int) _stmt.getLong(_columnIndexOfAppWidgetId);
               String _tmpData;
               if (_stmt.isNull(_columnIndexOfData)) {
                  _tmpData = null;
               } else {
                  _tmpData = _stmt.v0(_columnIndexOfData);
               }

               String _tmpType;
               if (_stmt.isNull(_columnIndexOfType)) {
                  _tmpType = null;
               } else {
                  _tmpType = _stmt.v0(_columnIndexOfType);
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
