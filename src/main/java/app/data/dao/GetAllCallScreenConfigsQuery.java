package app.data.dao;

import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig;

import java.util.ArrayList;

public final class GetAllCallScreenConfigsQuery implements wu.l_2 {
   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException __rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public final Object invoke(Object connection) {
      try {
         String _sql = "SELECT * FROM callscreenconfig order by lastUpdatedOn desc";
         o5.d_2 _stmt = ((o5.b_2) connection).O0(_sql);
         ArrayList _result;
         try {
            int _columnIndexOfDbId = et.b_2.d(_stmt, "db_id");
            int _columnIndexOfType = et.b_2.d(_stmt, "type");
            int _columnIndexOfCategoryName = et.b_2.d(_stmt, "categoryName");
            int _columnIndexOfMediaPath = et.b_2.d(_stmt, "mediaPath");
            int _columnIndexOfMediaType = et.b_2.d(_stmt, "mediaType");
            int _columnIndexOfRingingType = et.b_2.d(_stmt, "ringingType");
            int _columnIndexOfRingingMediaPath = et.b_2.d(_stmt, "ringingMediaPath");
            int _columnIndexOfLastUpdatedOn = et.b_2.d(_stmt, "lastUpdatedOn");
            _result = new ArrayList();

            while (_stmt.J0()) {
               CallScreenConfig _item = new CallScreenConfig();
               _item.setDb_id((int) _stmt.getLong(_columnIndexOfDbId));
               _item.setType(_stmt.isNull(_columnIndexOfType) ? null : _stmt.v0(_columnIndexOfType));
               _item.setCategoryName(_stmt.isNull(_columnIndexOfCategoryName) ? null : _stmt.v0(_columnIndexOfCategoryName));
               _item.setMediaPath(_stmt.isNull(_columnIndexOfMediaPath) ? null : _stmt.v0(_columnIndexOfMediaPath));
               _item.setMediaType(_stmt.isNull(_columnIndexOfMediaType) ? null : _stmt.v0(_columnIndexOfMediaType));
               _item.setRingingType(_stmt.isNull(_columnIndexOfRingingType) ? null : _stmt.v0(_columnIndexOfRingingType));
               _item.setRingingMediaPath(_stmt.isNull(_columnIndexOfRingingMediaPath) ? null : _stmt.v0(_columnIndexOfRingingMediaPath));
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
