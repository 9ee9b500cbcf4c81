package dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.zenvovo.phoneapp.modules.welvitro.model.ManagedCall;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ManagedCallDao_Impl implements ManagedCallDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ManagedCall> __insertAdapterOfManagedCall;

  public ManagedCallDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfManagedCall = new EntityInsertAdapter<ManagedCall>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ManagedCall` (`id`,`number`,`name`,`action`,`message`,`time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ManagedCall entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getNumber());
        statement.bindText(3, entity.getName());
        statement.bindText(4, entity.getAction());
        statement.bindText(5, entity.getMessage());
        statement.bindLong(6, entity.getTime());
      }
    };
  }

  @Override
  public Object insert(final ManagedCall call, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfManagedCall.insert(_connection, call);
      return Unit.INSTANCE;
    }, $completion);
  }
}
