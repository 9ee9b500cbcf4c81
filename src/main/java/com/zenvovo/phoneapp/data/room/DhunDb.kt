/*
 * Opens the app's single Room database file, phoneapp_database, and upgrades older copies of it
 * one version step at a time. The abstract accessors are implemented by the class Room builds in
 * getDatabase. The getDatabase method caches that built instance in a volatile field. Each
 * Migration object rewrites the schema for one step with raw SQL. Room chains the steps by their
 * start and end versions, so a file at version 5 runs 5→6, then 6→7, then 7→8, then 8→9. The 3→4,
 * 6→7 and 7→8 steps also enqueue AudioMigrationWork under the name audio_migration through
 * ReminderScheduler while the migration is running.
 */
package com.zenvovo.phoneapp.data.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cache.ReminderScheduler
import com.zenvovo.phoneapp.background.AudioMigrationWork
import app.data.dao.AffiliateAdDao
import app.data.dao.AppWidgetDao
import app.data.dao.AssignedContactsDao
import app.data.dao.CallScreenConfigDao
import app.data.dao.CategoriesDao
import app.data.dao.JoltNotesDao
import app.data.dao.PendingItemDao
import app.data.dao.RecentlyDeletedCallLogDao

/**
 * Room.databaseBuilder in getDatabase produces the concrete subclass, which supplies each DAO
 * below.
 */
abstract class DhunDb : RoomDatabase() {
    abstract fun callConfigDao(): CallScreenConfigDao
    abstract fun assignedContactsDao(): AssignedContactsDao
    abstract fun downloadFileDao(): PendingItemDao
    abstract fun joltNotesDao(): JoltNotesDao
    abstract fun affiliateAdDao(): AffiliateAdDao
    abstract fun categoriesDao(): CategoriesDao

    abstract fun appWidgetDao(): AppWidgetDao

    abstract fun recentlyDeletedCallLogDao(): RecentlyDeletedCallLogDao

    companion object {
        /**
         * Volatile, so an instance written by the thread that built it is visible to threads that
         * read it outside the synchronized block.
         */
        @Volatile
        private var instance: DhunDb? = null

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            // Runs when a version 1 file is opened. IF NOT EXISTS lets the statement pass if the
            // table is already there. The autoincrement db_id means new rows take ids above the
            // highest one ever used.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS CallScreenConfig (db_id INTEGER not null primary key autoincrement,type TEXT not null, categoryName TEXT not null,mediaPath TEXT not null,mediaType TEXT not null, lastUpdatedOn INTEGER not null)")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The primary key here is contact_id, not db_id, so each contact id can hold at
                // most one row.
                db.execSQL("CREATE TABLE IF NOT EXISTS AssignedContacts (db_id TEXT not null,contact_name TEXT not null, contact_number TEXT not null,contact_id TEXT not null primary key,mediaPath TEXT not null,mediaType TEXT not null, datetime INTEGER not null)")
            }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite only accepts a NOT NULL column added by ALTER TABLE if it has a default.
                // Every row that already exists gets the empty string for each of these columns.
                db.execSQL("ALTER TABLE CallScreenConfig ADD COLUMN ringingType TEXT not null default ''")
                db.execSQL("ALTER TABLE CallScreenConfig ADD COLUMN ringingMediaPath TEXT not null default ''")
                db.execSQL("ALTER TABLE AssignedContacts ADD COLUMN ringingType TEXT not null default ''")
                db.execSQL("ALTER TABLE AssignedContacts ADD COLUMN ringingMediaPath TEXT not null default ''")
                db.execSQL("ALTER TABLE AssignedContacts ADD COLUMN type TEXT not null default ''")
                db.execSQL("ALTER TABLE AssignedContacts ADD COLUMN categoryName TEXT not null default ''")
                // This is called from inside migrate, so the work is queued while Room is still
                // opening the database. The same name is reused by the 6→7 and 7→8 steps.
                ReminderScheduler.enqueueUniqueWork(
                    AudioMigrationWork::class.java,
                    "audio_migration"
                )
            }
        }
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Every column except id may be null, and expiryDate is stored as TEXT rather than
                // a number.
                db.execSQL("CREATE TABLE IF NOT EXISTS AffiliateAd (type TEXT, title TEXT, description TEXT, media TEXT, redirectLink TEXT, expiryDate TEXT, id TEXT not null PRIMARY KEY);")
            }
        }

        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The backticked names and the PRIMARY KEY AUTOINCREMENT NOT NULL form match the
                // layout Room writes for its own tables. Room checks the migrated schema against
                // its entity definitions when it opens the database.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `jolt_notes_table` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`title` TEXT NOT NULL, " +
                            "`note` TEXT NOT NULL, " +
                            "`notesFrom` TEXT NOT NULL, " +
                            "`reminderTimeMillis` INTEGER NOT NULL, " +
                            "`reminderType` TEXT NOT NULL, " +
                            "`reminderValue` TEXT NOT NULL, " +
                            "`calls` TEXT NOT NULL, " +
                            "`callType` INTEGER NOT NULL, " +
                            "`createdOn` INTEGER NOT NULL, " +
                            "`updatedOn` INTEGER NOT NULL, " +
                            "`notified` INTEGER NOT NULL, " +
                            "`callTimeInMillis` INTEGER NOT NULL" +
                            ")"
                )
            }
        }

        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing contact rows are back-filled with ASSIGNED_CONTACT here and with
                // groupId -1 in the next statement. New rows get the same values unless the insert
                // supplies others.
                db.execSQL(
                    "ALTER TABLE AssignedContacts ADD COLUMN assignedType TEXT not null default 'ASSIGNED_CONTACT'"
                )

                db.execSQL(
                    "ALTER TABLE AssignedContacts ADD COLUMN groupId INTEGER not null default -1"
                )

                ReminderScheduler.enqueueUniqueWork(
                    AudioMigrationWork::class.java,
                    "audio_migration"
                )
            }
        }

        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Each appWidgetId can hold one row; that row stores its data and type as text.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS app_widget (" +
                            "appWidgetId INTEGER NOT NULL, " +
                            "data TEXT NOT NULL, " +
                            "type TEXT NOT NULL, " +
                            "PRIMARY KEY(appWidgetId)" +
                            ")"
                )

                ReminderScheduler.enqueueUniqueWork(
                    AudioMigrationWork::class.java,
                    "audio_migration"
                )
            }
        }

        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Each deleted call-log row keeps its originalCallLogId next to its own
                // autoincrement trashId. This lets the same call appear in more than one trash
                // row.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `recently_deleted_call_logs` (" +
                            "`trashId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`originalCallLogId` INTEGER NOT NULL, " +
                            "`phoneNumber` TEXT NOT NULL, " +
                            "`cachedName` TEXT NOT NULL, " +
                            "`cachedPhotoUri` TEXT NOT NULL, " +
                            "`callDateMillis` INTEGER NOT NULL, " +
                            "`duration` INTEGER NOT NULL, " +
                            "`type` INTEGER NOT NULL, " +
                            "`phoneAccountId` TEXT NOT NULL, " +
                            "`features` INTEGER NOT NULL, " +
                            "`deletedAtMillis` INTEGER NOT NULL)"
                )
            }
        }

        /**
         * Returns the cached instance when it is set. Otherwise it builds the database inside a
         * lock on the companion object, registers all eight migrations and stores the result
         * before returning it.
         */
        fun getDatabase(context: Context): DhunDb = instance ?: synchronized(this) {
            Room.databaseBuilder(context, DhunDb::class.java, "phoneapp_database")
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9)
                .build()
                .also { instance = it }
        }
    }
}
