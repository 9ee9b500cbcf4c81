/*
 * Supplies the SQL and value binding that Room's EntityInsertAdapter uses to write one
 * CallScreenConfig row as an insert-or-replace; CallScreenConfigDaoImpl holds the one instance its
 * insert callback uses.
 */
package app.data.dao;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;

import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig;

public final class CallScreenConfigInsertAdapter extends EntityInsertAdapter {
   /**
    * The mode argument is neither stored nor used.
    */
   public CallScreenConfigInsertAdapter(int mode) {
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) turns an id of 0 into NULL, so an unsaved config is inserted with a NULL key,
      // while a nonzero id lets OR REPLACE overwrite the row that conflicts with it.
      return "INSERT OR REPLACE INTO `CallScreenConfig` (`db_id`,`type`,`categoryName`,`mediaPath`,`mediaType`,`ringingType`,`ringingMediaPath`,`lastUpdatedOn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SQLiteStatement statement, Object item) {
      CallScreenConfig entity = (CallScreenConfig) item;
      statement.bindLong(1, entity.getDb_id());
      // Each nullable text field is bound as SQL NULL when null, since bindText needs a value;
      // indexes 2 to 7 follow the column list.
      if (entity.getType() == null) {
         statement.bindNull(2);
      } else {
         statement.bindText(2, entity.getType());
      }

      if (entity.getCategoryName() == null) {
         statement.bindNull(3);
      } else {
         statement.bindText(3, entity.getCategoryName());
      }

      if (entity.getMediaPath() == null) {
         statement.bindNull(4);
      } else {
         statement.bindText(4, entity.getMediaPath());
      }

      if (entity.getMediaType() == null) {
         statement.bindNull(5);
      } else {
         statement.bindText(5, entity.getMediaType());
      }

      if (entity.getRingingType() == null) {
         statement.bindNull(6);
      } else {
         statement.bindText(6, entity.getRingingType());
      }

      if (entity.getRingingMediaPath() == null) {
         statement.bindNull(7);
      } else {
         statement.bindText(7, entity.getRingingMediaPath());
      }

      statement.bindLong(8, entity.getLastUpdatedOn());
   }
}
