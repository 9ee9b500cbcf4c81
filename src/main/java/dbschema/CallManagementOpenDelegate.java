package dbschema;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb_Impl;

import java.util.HashMap;
import java.util.HashSet;

// Schema of WelviTroDb (version 2): the Profile and ManagedCall tables.
public final class CallManagementOpenDelegate extends RoomOpenDelegate {
    private final WelviTroDb_Impl database;

    public CallManagementOpenDelegate(WelviTroDb_Impl database) {
        super(2, "a6874c4e60fb12502c2c38cd16769263", "a6874c4e60fb12502c2c38cd16769263");
        this.database = database;
    }

    @Override
    public void createAllTables(@NonNull final SQLiteConnection db) {
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `Profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `minutes` INTEGER NOT NULL, `time` INTEGER NOT NULL, `action` TEXT NOT NULL, `message` TEXT NOT NULL, `active` INTEGER NOT NULL, `timeType` TEXT NOT NULL, `days` TEXT, `startTime` INTEGER, `endTime` INTEGER, `rejectType` TEXT NOT NULL, `rejectMessage` TEXT NOT NULL, `volume` INTEGER NOT NULL, `ringtoneUri` TEXT NOT NULL, `vibrateCalls` INTEGER NOT NULL, `iconId` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `ManagedCall` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT NOT NULL, `name` TEXT NOT NULL, `action` TEXT NOT NULL, `message` TEXT NOT NULL, `time` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6874c4e60fb12502c2c38cd16769263')");
    }

    @Override
    public void dropAllTables(@NonNull final SQLiteConnection db) {
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `Profile`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `ManagedCall`");
    }

    @Override
    public void onOpen(@NonNull final SQLiteConnection db) {
        database.initInvalidationTracker(db);
    }

    @Override
    public void onPreMigrate(@NonNull final SQLiteConnection db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(@NonNull final SQLiteConnection db) {
    }

    @Override
    public void onCreate(@NonNull final SQLiteConnection db) {
    }

    @Override
    @NonNull
    public ValidationResult onValidateSchema(@NonNull final SQLiteConnection db) {
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(17);
        _columnsProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("minutes", new TableInfo.Column("minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("timeType", new TableInfo.Column("timeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("days", new TableInfo.Column("days", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("rejectType", new TableInfo.Column("rejectType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("rejectMessage", new TableInfo.Column("rejectMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("volume", new TableInfo.Column("volume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("ringtoneUri", new TableInfo.Column("ringtoneUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("vibrateCalls", new TableInfo.Column("vibrateCalls", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("iconId", new TableInfo.Column("iconId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.Companion.read(db, "Profile");
        if (!_infoProfile.equals(_existingProfile)) {
            return new ValidationResult(false, "Profile(com.zenvovo.phoneapp.modules.welvitro.model.Profile).\n"
                    + " Expected:\n" + _infoProfile + "\n"
                    + " Found:\n" + _existingProfile);
        }
        final HashMap<String, TableInfo.Column> _columnsManagedCall = new HashMap<String, TableInfo.Column>(6);
        _columnsManagedCall.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedCall.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedCall.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedCall.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedCall.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedCall.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagedCall = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManagedCall = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManagedCall = new TableInfo("ManagedCall", _columnsManagedCall, _foreignKeysManagedCall, _indicesManagedCall);
        final TableInfo _existingManagedCall = TableInfo.Companion.read(db, "ManagedCall");
        if (!_infoManagedCall.equals(_existingManagedCall)) {
            return new ValidationResult(false, "ManagedCall(com.zenvovo.phoneapp.modules.welvitro.model.ManagedCall).\n"
                    + " Expected:\n" + _infoManagedCall + "\n"
                    + " Found:\n" + _existingManagedCall);
        }
        return new ValidationResult(true, null);
    }
}
