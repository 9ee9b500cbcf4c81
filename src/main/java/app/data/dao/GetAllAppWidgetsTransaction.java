package app.data.dao;

import com.zenvovo.phoneapp.data.model.AppWidget;

import java.util.ArrayList;

public final class GetAllAppWidgetsTransaction implements wu.l_2 {
   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException __rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public final Object invoke(Object connection) {
      try {
         String _sql = "SELECT * FROM app_widget";
         o5.d_2 _stmt = ((o5.b_2) connection).O0(_sql);
         ArrayList _result;
         try {
            int _columnIndexOfAppWidgetId = et.b_2.d(_stmt, "appWidgetId");
            int _columnIndexOfData = et.b_2.d(_stmt, "data");
            int _columnIndexOfType = et.b_2.d(_stmt, "type");
            _result = new ArrayList();

            while (_stmt.J0()) {
               int _tmpAppWidgetId = (int) _stmt.getLong(_columnIndexOfAppWidgetId);
               String _tmpData = _stmt.isNull(_columnIndexOfData) ? null : _stmt.v0(_columnIndexOfData);
               String _tmpType = _stmt.isNull(_columnIndexOfType) ? null : _stmt.v0(_columnIndexOfType);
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
