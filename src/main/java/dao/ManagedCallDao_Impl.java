package dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import java.util.ArrayList;
import java.util.List;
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

  @Override
  public LiveData<List<ManagedCall>> getAllCalls() {
    return __db.getInvalidationTracker().createLiveData(new String[]{"ManagedCall"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM ManagedCall order by time DESC");
      try {
        final List<ManagedCall> _result = new ArrayList<>();
        while (_stmt.step()) {
          _result.add(new ManagedCall((int) _stmt.getLong(0), _stmt.getText(1), _stmt.getText(2), _stmt.getText(3),
              _stmt.getText(4), _stmt.getLong(5), false));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      execute(_connection, "DELETE FROM ManagedCall");
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteLogs(final List<Integer> ids, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      for (Integer id : ids) execute(_connection, "DELETE FROM ManagedCall where id = " + id);
      return Unit.INSTANCE;
    }, $completion);
  }

  private static void execute(SQLiteConnection connection, String sql) {
    final SQLiteStatement _stmt = connection.prepare(sql);
    try {
      _stmt.step();
    } finally {
      _stmt.close();
    }
  }
}
