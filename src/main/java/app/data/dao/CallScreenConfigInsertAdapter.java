package app.data.dao;

import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig;

public final class CallScreenConfigInsertAdapter extends androidx.room.g_2 {
   public CallScreenConfigInsertAdapter(int mode) {
      super(mode);
   }

   @Override
   public final String l() {
      return "INSERT OR REPLACE INTO `CallScreenConfig` (`db_id`,`type`,`categoryName`,`mediaPath`,`mediaType`,`ringingType`,`ringingMediaPath`,`lastUpdatedOn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
   }

   @Override
   public final void j(o5.d_2 statement, Object item) {
      CallScreenConfig entity = (CallScreenConfig) item;
      statement.g(1, entity.getDb_id());
      if (entity.getType() == null) {
         statement.h(2);
      } else {
         statement.w(2, entity.getType());
      }

      if (entity.getCategoryName() == null) {
         statement.h(3);
      } else {
         statement.w(3, entity.getCategoryName());
      }

      if (entity.getMediaPath() == null) {
         statement.h(4);
      } else {
         statement.w(4, entity.getMediaPath());
      }

      if (entity.getMediaType() == null) {
         statement.h(5);
      } else {
         statement.w(5, entity.getMediaType());
      }

      if (entity.getRingingType() == null) {
         statement.h(6);
      } else {
         statement.w(6, entity.getRingingType());
      }

      if (entity.getRingingMediaPath() == null) {
         statement.h(7);
      } else {
         statement.w(7, entity.getRingingMediaPath());
      }

      statement.g(8, entity.getLastUpdatedOn());
   }
}
