/*
 * Defines the Room database that stores categories, pending downloads, call-screen settings,
 * assigned contacts, affiliate ads, notes, widget data and recently deleted call logs in SQLite.
 * createOpenDelegate supplies the schema at version 9: it creates every table on a new file, drops
 * them for a destructive reset, and checks an existing file against the expected columns.
 * createInvalidationTracker and clearAllTables work from the same list of eight table names. Each
 * DAO getter builds its DAO once on first use, passing this database in, and then returns that
 * same object on later calls.
 */
package com.zenvovo.phoneapp.data.room;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import app.data.dao.AffiliateAdDao;
import app.data.dao.AffiliateAdDaoImpl;
import app.data.dao.AppWidgetDao;
import app.data.dao.AppWidgetDao_Impl;
import app.data.dao.AssignedContactsDao;
import app.data.dao.AssignedContactsDaoImpl;
import app.data.dao.CallScreenConfigDao;
import app.data.dao.CallScreenConfigDaoImpl;
import app.data.dao.CategoriesDao;
import app.data.dao.CategoriesDaoImpl;
import app.data.dao.DownloadFileDao;
import app.data.dao.JoltNotesDao;
import app.data.dao.JoltNotesDao_Impl;
import app.data.dao.PendingItemDao;
import app.data.dao.RecentlyDeletedCallLogDao;
import app.data.dao.RecentlyDeletedCallLogDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Nothing here registers type converters or auto-migrations, so every table column in the schema
 * below maps directly to a SQLite TEXT or INTEGER column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DhunDb_Impl extends DhunDb {
  // Each DAO field starts null and is set at most once by its getter below; volatile lets a thread
  // that skips the lock still see the fully built DAO that another thread stored.
  private volatile CategoriesDao _categoriesDao;

  // The field type is the interface the getter returns; the concrete object stored here comes from
  // the downloadFileDao getter.
  private volatile PendingItemDao _downloadFileDao;

  private volatile CallScreenConfigDao _callConfigDao;

  private volatile AssignedContactsDao _assignedContactsDao;

  private volatile AffiliateAdDao _affiliateAdDao;

  private volatile JoltNotesDao _joltNotesDao;

  private volatile AppWidgetDao _appWidgetDao;

  private volatile RecentlyDeletedCallLogDao _recentlyDeletedCallLogDao;

  @Override
  @NonNull
  public RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version, 9, and the second is the identity hash that
    // createAllTables writes into room_master_table; Room compares the stored hash with this one
    // when it opens the file, so the two strings must stay identical.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(9, "a49fad30275ad8d745dfb8aef0742e2b", "303959fb6d002a854f2c20d80141f886") {
      // Room runs this on an empty database file; IF NOT EXISTS keeps each statement harmless if a
      // table is already there.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection db) {
        // category_name is the primary key, so at most one row exists per name; auto_id is a plain
        // non-key TEXT column.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `Categories` (`auto_id` TEXT NOT NULL, `category_images` TEXT NOT NULL, `category_name` TEXT NOT NULL, `category_owner` TEXT NOT NULL, `category_type` TEXT NOT NULL, `datetime` INTEGER NOT NULL, PRIMARY KEY(`category_name`))");
        // The id key has no AUTOINCREMENT clause, unlike CallScreenConfig below, so its value
        // comes from the row being inserted.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `DownloadFile` (`url` TEXT NOT NULL, `path` TEXT NOT NULL, `downloadAttempt` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // With AUTOINCREMENT, SQLite hands out db_id values that are never reused, even after the
        // highest row is deleted.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `CallScreenConfig` (`db_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `mediaPath` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `ringingType` TEXT NOT NULL, `ringingMediaPath` TEXT NOT NULL, `lastUpdatedOn` INTEGER NOT NULL)");
        // contact_id, not db_id, is the primary key here, so a contact can hold only one row;
        // db_id is ordinary TEXT.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `AssignedContacts` (`db_id` TEXT NOT NULL, `contact_name` TEXT NOT NULL, `contact_number` TEXT NOT NULL, `contact_id` TEXT NOT NULL, `type` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `mediaPath` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `ringingType` TEXT NOT NULL, `ringingMediaPath` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `assignedType` TEXT NOT NULL, `groupId` INTEGER NOT NULL, PRIMARY KEY(`contact_id`))");
        // Only id is NOT NULL in this table; the other six columns may hold null, and
        // onValidateSchema expects exactly that.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `AffiliateAd` (`type` TEXT, `title` TEXT, `description` TEXT, `media` TEXT, `redirectLink` TEXT, `expiryDate` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The notified column is stored as an INTEGER, and the three *Millis or *On columns are
        // INTEGER timestamps; the AUTOINCREMENT id is never reused after a delete.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `jolt_notes_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `notesFrom` TEXT NOT NULL, `reminderTimeMillis` INTEGER NOT NULL, `reminderType` TEXT NOT NULL, `reminderValue` TEXT NOT NULL, `calls` TEXT NOT NULL, `callType` INTEGER NOT NULL, `callTimeInMillis` INTEGER NOT NULL, `createdOn` INTEGER NOT NULL, `updatedOn` INTEGER NOT NULL, `notified` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `app_widget` (`appWidgetId` INTEGER NOT NULL, `data` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`appWidgetId`))");
        // trashId is this table's own AUTOINCREMENT key, kept apart from originalCallLogId, so the
        // same original call log id may appear in more than one row.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `recently_deleted_call_logs` (`trashId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `originalCallLogId` INTEGER NOT NULL, `phoneNumber` TEXT NOT NULL, `cachedName` TEXT NOT NULL, `cachedPhotoUri` TEXT NOT NULL, `callDateMillis` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `type` INTEGER NOT NULL, `phoneAccountId` TEXT NOT NULL, `features` INTEGER NOT NULL, `deletedAtMillis` INTEGER NOT NULL)");
        // room_master_table holds a single row that records which schema this file was created
        // with.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row with id 42 if it exists, so after creation the file
        // always carries this schema's identity hash and never a stale one.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a49fad30275ad8d745dfb8aef0742e2b')");
      }

      // Drops the same eight tables that createAllTables creates, but not room_master_table; Room
      // uses this for destructive resets before building the tables again.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection db) {
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `Categories`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `DownloadFile`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `CallScreenConfig`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `AssignedContacts`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `AffiliateAd`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `jolt_notes_table`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `app_widget`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `recently_deleted_call_logs`");
      }

      // Runs on every open of the database, after creation or migration.
      @Override
      public void onOpen(@NonNull final SQLiteConnection db) {
        // Hooks the connection into the invalidation tracker so that later writes to the eight
        // listed tables can notify observers.
        internalInitInvalidationTracker(db);
      }

      // Called before any migration step runs.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection db) {
        // Removes the triggers Room uses to keep FTS tables in sync, so a migration can change
        // tables without those triggers firing; none of the current tables is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work is needed after migrations in this schema.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection db) {
      }

      // Table creation already happens in createAllTables, so there is nothing extra to do when a
      // file is first created.
      @Override
      public void onCreate(@NonNull final SQLiteConnection db) {
      }

      // Builds the expected shape of each table and compares it with the shape read from the open
      // file, one table at a time in a fixed order. It returns at the first table that differs, so
      // the failure message names only that one table even if later tables also differ. Only when
      // all eight match does it return a passing result.
      @Override
      @NonNull
      public ValidationResult onValidateSchema(@NonNull final SQLiteConnection db) {
        // The HashMap capacity matches the column count, six for Categories; each column is keyed
        // by its own name, so column order does not take part in the comparison.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are name, SQL type, NOT NULL flag, position in the primary key (0
        // means not part of it), default value (none here) and the source of the definition.
        _columnsCategories.put("auto_id", new TableInfo.Column("auto_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("category_images", new TableInfo.Column("category_images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary key position 1 marks category_name as the first and only key column, matching
        // PRIMARY KEY(`category_name`) in the CREATE statement.
        _columnsCategories.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("category_owner", new TableInfo.Column("category_owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("category_type", new TableInfo.Column("category_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets mean the live table must also have none for the
        // comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("Categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        // Reads the table's actual columns, keys and indices from the open connection.
        final TableInfo _existingCategories = TableInfo.Companion.read(db, "Categories");
        // Any difference in column name, type, nullability or key position makes these unequal;
        // for example, a file whose Categories table lacks the datetime column fails here.
        if (!_infoCategories.equals(_existingCategories)) {
          // The message pairs the expected and found descriptions so that a failed migration shows
          // what differs.
          return new ValidationResult(false, "Categories(com.zenvovo.phoneapp.data.model.Categories).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // DownloadFile has four columns with id as the sole key column, and all of them are NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsDownloadFile = new HashMap<String, TableInfo.Column>(4);
        _columnsDownloadFile.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadFile.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadFile.put("downloadAttempt", new TableInfo.Column("downloadAttempt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadFile = new TableInfo("DownloadFile", _columnsDownloadFile, _foreignKeysDownloadFile, _indicesDownloadFile);
        final TableInfo _existingDownloadFile = TableInfo.Companion.read(db, "DownloadFile");
        if (!_infoDownloadFile.equals(_existingDownloadFile)) {
          return new ValidationResult(false, "DownloadFile(biz.obretia.callingtunes.data.model.DownloadFile).\n"
                  + " Expected:\n" + _infoDownloadFile + "\n"
                  + " Found:\n" + _existingDownloadFile);
        }
        // db_id is checked only as an INTEGER key at position 1; AUTOINCREMENT is not part of what
        // TableInfo compares.
        final HashMap<String, TableInfo.Column> _columnsCallScreenConfig = new HashMap<String, TableInfo.Column>(8);
        _columnsCallScreenConfig.put("db_id", new TableInfo.Column("db_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenConfig.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenConfig.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenConfig.put("mediaPath", new TableInfo.Column("mediaPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenConfig.put("mediaType", new TableInfo.Column("mediaType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenConfig.put("ringingType", new TableInfo.Column("ringingType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenConfig.put("ringingMediaPath", new TableInfo.Column("ringingMediaPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallScreenConfig.put("lastUpdatedOn", new TableInfo.Column("lastUpdatedOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallScreenConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallScreenConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallScreenConfig = new TableInfo("CallScreenConfig", _columnsCallScreenConfig, _foreignKeysCallScreenConfig, _indicesCallScreenConfig);
        final TableInfo _existingCallScreenConfig = TableInfo.Companion.read(db, "CallScreenConfig");
        if (!_infoCallScreenConfig.equals(_existingCallScreenConfig)) {
          return new ValidationResult(false, "CallScreenConfig(com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig).\n"
                  + " Expected:\n" + _infoCallScreenConfig + "\n"
                  + " Found:\n" + _existingCallScreenConfig);
        }
        // Thirteen columns; contact_id carries key position 1 while db_id carries 0, mirroring the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAssignedContacts = new HashMap<String, TableInfo.Column>(13);
        _columnsAssignedContacts.put("db_id", new TableInfo.Column("db_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedContacts.put("contact_name", new TableInfo.Column("contact_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedContacts.put("contact_number", new TableInfo.Column("contact_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedContacts.put("contact_id", new TableInfo.Column("contact_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedContacts.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedContacts.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedContacts.put("mediaPath", new TableInfo.Column("mediaPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedContacts.put("mediaType", new TableInfo.Column("mediaType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedContacts.put("ringingType", new TableInfo.Column("ringingType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedContacts.put("ringingMediaPath", new TableInfo.Column("ringingMediaPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedContacts.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedContacts.put("assignedType", new TableInfo.Column("assignedType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedContacts.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssignedContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssignedContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssignedContacts = new TableInfo("AssignedContacts", _columnsAssignedContacts, _foreignKeysAssignedContacts, _indicesAssignedContacts);
        final TableInfo _existingAssignedContacts = TableInfo.Companion.read(db, "AssignedContacts");
        if (!_infoAssignedContacts.equals(_existingAssignedContacts)) {
          return new ValidationResult(false, "AssignedContacts(com.zenvovo.phoneapp.data.model.AssignedContacts).\n"
                  + " Expected:\n" + _infoAssignedContacts + "\n"
                  + " Found:\n" + _existingAssignedContacts);
        }
        // Six of these columns pass false for NOT NULL, so a live table that declared them NOT
        // NULL would fail validation.
        final HashMap<String, TableInfo.Column> _columnsAffiliateAd = new HashMap<String, TableInfo.Column>(7);
        _columnsAffiliateAd.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffiliateAd.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffiliateAd.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffiliateAd.put("media", new TableInfo.Column("media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffiliateAd.put("redirectLink", new TableInfo.Column("redirectLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffiliateAd.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffiliateAd.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAffiliateAd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAffiliateAd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAffiliateAd = new TableInfo("AffiliateAd", _columnsAffiliateAd, _foreignKeysAffiliateAd, _indicesAffiliateAd);
        final TableInfo _existingAffiliateAd = TableInfo.Companion.read(db, "AffiliateAd");
        if (!_infoAffiliateAd.equals(_existingAffiliateAd)) {
          return new ValidationResult(false, "AffiliateAd(com.zenvovo.phoneapp.data.model.AffiliateAd).\n"
                  + " Expected:\n" + _infoAffiliateAd + "\n"
                  + " Found:\n" + _existingAffiliateAd);
        }
        // Thirteen expected columns for the notes table, with id at key position 1 and every
        // column NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsJoltNotesTable = new HashMap<String, TableInfo.Column>(13);
        _columnsJoltNotesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoltNotesTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoltNotesTable.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoltNotesTable.put("notesFrom", new TableInfo.Column("notesFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoltNotesTable.put("reminderTimeMillis", new TableInfo.Column("reminderTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoltNotesTable.put("reminderType", new TableInfo.Column("reminderType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoltNotesTable.put("reminderValue", new TableInfo.Column("reminderValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoltNotesTable.put("calls", new TableInfo.Column("calls", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoltNotesTable.put("callType", new TableInfo.Column("callType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoltNotesTable.put("callTimeInMillis", new TableInfo.Column("callTimeInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoltNotesTable.put("createdOn", new TableInfo.Column("createdOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoltNotesTable.put("updatedOn", new TableInfo.Column("updatedOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoltNotesTable.put("notified", new TableInfo.Column("notified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJoltNotesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJoltNotesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJoltNotesTable = new TableInfo("jolt_notes_table", _columnsJoltNotesTable, _foreignKeysJoltNotesTable, _indicesJoltNotesTable);
        final TableInfo _existingJoltNotesTable = TableInfo.Companion.read(db, "jolt_notes_table");
        if (!_infoJoltNotesTable.equals(_existingJoltNotesTable)) {
          return new ValidationResult(false, "jolt_notes_table(com.zenvovo.phoneapp.data.model.notes.JoltNotes).\n"
                  + " Expected:\n" + _infoJoltNotesTable + "\n"
                  + " Found:\n" + _existingJoltNotesTable);
        }
        // Only three columns; appWidgetId is the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsAppWidget = new HashMap<String, TableInfo.Column>(3);
        _columnsAppWidget.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppWidget.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppWidget.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppWidget = new TableInfo("app_widget", _columnsAppWidget, _foreignKeysAppWidget, _indicesAppWidget);
        final TableInfo _existingAppWidget = TableInfo.Companion.read(db, "app_widget");
        if (!_infoAppWidget.equals(_existingAppWidget)) {
          return new ValidationResult(false, "app_widget(com.zenvovo.phoneapp.data.model.AppWidget).\n"
                  + " Expected:\n" + _infoAppWidget + "\n"
                  + " Found:\n" + _existingAppWidget);
        }
        // Eleven columns for the deleted call log table, with trashId as the sole key column.
        final HashMap<String, TableInfo.Column> _columnsRecentlyDeletedCallLogs = new HashMap<String, TableInfo.Column>(11);
        _columnsRecentlyDeletedCallLogs.put("trashId", new TableInfo.Column("trashId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyDeletedCallLogs.put("originalCallLogId", new TableInfo.Column("originalCallLogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyDeletedCallLogs.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyDeletedCallLogs.put("cachedName", new TableInfo.Column("cachedName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyDeletedCallLogs.put("cachedPhotoUri", new TableInfo.Column("cachedPhotoUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyDeletedCallLogs.put("callDateMillis", new TableInfo.Column("callDateMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyDeletedCallLogs.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyDeletedCallLogs.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyDeletedCallLogs.put("phoneAccountId", new TableInfo.Column("phoneAccountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyDeletedCallLogs.put("features", new TableInfo.Column("features", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyDeletedCallLogs.put("deletedAtMillis", new TableInfo.Column("deletedAtMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyDeletedCallLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentlyDeletedCallLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentlyDeletedCallLogs = new TableInfo("recently_deleted_call_logs", _columnsRecentlyDeletedCallLogs, _foreignKeysRecentlyDeletedCallLogs, _indicesRecentlyDeletedCallLogs);
        final TableInfo _existingRecentlyDeletedCallLogs = TableInfo.Companion.read(db, "recently_deleted_call_logs");
        if (!_infoRecentlyDeletedCallLogs.equals(_existingRecentlyDeletedCallLogs)) {
          return new ValidationResult(false, "recently_deleted_call_logs(com.zenvovo.phoneapp.data.model.RecentlyDeletedCallLog).\n"
                  + " Expected:\n" + _infoRecentlyDeletedCallLogs + "\n"
                  + " Found:\n" + _existingRecentlyDeletedCallLogs);
        }
        // Reached only when all eight tables matched; a passing result carries no message.
        return new ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // Lists the tables whose changes the tracker watches; the names must match the CREATE statements
  // exactly, because a misspelled name would not map to any real table.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no database views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The same eight table names, in the same order, are passed to performClear in clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Categories","DownloadFile","CallScreenConfig","AssignedContacts","AffiliateAd","jolt_notes_table","app_widget","recently_deleted_call_logs");
  }

  // Deletes the rows from every listed table but leaves the tables and room_master_table in place.
  @Override
  public void clearAllTables() {
    // The false argument matches the fact that none of these tables declares a foreign key.
    super.performClear(false, "Categories","DownloadFile","CallScreenConfig","AssignedContacts","AffiliateAd","jolt_notes_table","app_widget","recently_deleted_call_logs");
  }

  // Tells Room which type converter classes each DAO needs; every list is empty, so no converters
  // have to be supplied when the database is built.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The map has one entry for each of the eight DAO types returned by the getters below.
    _typeConvertersMap.put(AssignedContactsDao.class, Collections.emptyList());
    _typeConvertersMap.put(CategoriesDao.class, Collections.emptyList());
    _typeConvertersMap.put(PendingItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(CallScreenConfigDao.class, Collections.emptyList());
    _typeConvertersMap.put(AffiliateAdDao.class, Collections.emptyList());
    _typeConvertersMap.put(JoltNotesDao.class, Collections.emptyList());
    _typeConvertersMap.put(AppWidgetDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecentlyDeletedCallLogDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Returns an empty set, so no auto-migration spec classes have to be supplied when the database
  // is built.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are defined for this version, so the returned list is always empty and
  // the incoming map is not read.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Follows the same lazy, double-checked pattern as every DAO getter below: a fast unlocked read,
  // then a locked check and build.
  @Override
  public AssignedContactsDao assignedContactsDao() {
    // Once the field is set, calls return without taking the lock.
    if (_assignedContactsDao != null) {
      return _assignedContactsDao;
    } else {
      // All eight getters lock on this database object, so two threads building different DAOs at
      // the same moment wait for each other.
      synchronized(this) {
        // Checked again inside the lock because another thread may have built the DAO after the
        // unlocked check; without this, two instances could be created and one would be lost.
        if(_assignedContactsDao == null) {
          _assignedContactsDao = new AssignedContactsDaoImpl(this);
        }
        return _assignedContactsDao;
      }
    }
  }

  // Returns the single categories DAO, building it on the first call.
  @Override
  public CategoriesDao categoriesDao() {
    if (_categoriesDao != null) {
      return _categoriesDao;
    } else {
      synchronized(this) {
        if(_categoriesDao == null) {
          _categoriesDao = new CategoriesDaoImpl(this);
        }
        return _categoriesDao;
      }
    }
  }

  // The DAO is created once with this database and returned as the interface type declared by the
  // field.
  @Override
  public PendingItemDao downloadFileDao() {
    if (_downloadFileDao != null) {
      return _downloadFileDao;
    } else {
      synchronized(this) {
        if(_downloadFileDao == null) {
          _downloadFileDao = new DownloadFileDao(this);
        }
        return _downloadFileDao;
      }
    }
  }

  // Same lazy pattern; the returned object is shared by all callers for the lifetime of this
  // database instance.
  @Override
  public CallScreenConfigDao callConfigDao() {
    if (_callConfigDao != null) {
      return _callConfigDao;
    } else {
      synchronized(this) {
        if(_callConfigDao == null) {
          _callConfigDao = new CallScreenConfigDaoImpl(this);
        }
        return _callConfigDao;
      }
    }
  }

  // Builds the affiliate ad DAO on first use and returns the stored instance after that.
  @Override
  public AffiliateAdDao affiliateAdDao() {
    if (_affiliateAdDao != null) {
      return _affiliateAdDao;
    } else {
      synchronized(this) {
        if(_affiliateAdDao == null) {
          _affiliateAdDao = new AffiliateAdDaoImpl(this);
        }
        return _affiliateAdDao;
      }
    }
  }

  // Builds the notes DAO on first use; later calls return the same object from the field.
  @Override
  public JoltNotesDao joltNotesDao() {
    if (_joltNotesDao != null) {
      return _joltNotesDao;
    } else {
      synchronized(this) {
        if(_joltNotesDao == null) {
          _joltNotesDao = new JoltNotesDao_Impl(this);
        }
        return _joltNotesDao;
      }
    }
  }

  // Builds the widget DAO once under the shared lock and reuses it afterwards.
  @Override
  public AppWidgetDao appWidgetDao() {
    if (_appWidgetDao != null) {
      return _appWidgetDao;
    } else {
      synchronized(this) {
        if(_appWidgetDao == null) {
          _appWidgetDao = new AppWidgetDao_Impl(this);
        }
        return _appWidgetDao;
      }
    }
  }

  // Builds the deleted call log DAO once under the shared lock; callers always receive the same
  // instance.
  @Override
  public RecentlyDeletedCallLogDao recentlyDeletedCallLogDao() {
    if (_recentlyDeletedCallLogDao != null) {
      return _recentlyDeletedCallLogDao;
    } else {
      synchronized(this) {
        if(_recentlyDeletedCallLogDao == null) {
          _recentlyDeletedCallLogDao = new RecentlyDeletedCallLogDaoImpl(this);
        }
        return _recentlyDeletedCallLogDao;
      }
    }
  }
}
