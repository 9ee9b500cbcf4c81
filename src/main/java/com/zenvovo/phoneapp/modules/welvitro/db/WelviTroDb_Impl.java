/*
 * Room database implementation over the Profile and ManagedCall tables, supplying the invalidation
 * tracker, the open delegate, empty auto-migration data and the per-DAO converter map Room
 * requests. The two DAO getters build their implementations lazily with double-checked locking on
 * the database, so each getter creates its DAO at most once and then returns it without locking.
 */
package com.zenvovo.phoneapp.modules.welvitro.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.ManagedCallDao;
import dao.ManagedCallDao_Impl;
import dao.ProfileDao;
import qm.ProfileDao_Impl;

import dbschema.CallManagementOpenDelegate;

public final class WelviTroDb_Impl extends WelviTroDb {
    public static final int SCHEMA_VERSION = 0;
    public volatile ManagedCallDao_Impl managedCallDao;
    public volatile ProfileDao_Impl profileDao;

    @Override
    public final void clearAllTables() {
        performClear(false, "Profile", "ManagedCall");
    }

    // Lets the open delegate (another package) reach RoomDatabase's protected tracker initialisation.
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps register no shadow tables and no views, so only Profile and
        // ManagedCall are watched for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Profile", "ManagedCall");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new CallManagementOpenDelegate(this);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so Room gets an empty list here and no spec classes
        // below.
        return new ArrayList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so neither needs a type converter.
        Map<Class<?>, List<Class<?>>> mapHashMap = new HashMap<>();
        mapHashMap.put(ProfileDao.class, Collections.emptyList());
        mapHashMap.put(ManagedCallDao.class, Collections.emptyList());
        return mapHashMap;
    }

    @Override
    public final ManagedCallDao getManagedCallDao() {
        ManagedCallDao_Impl dao;
        // The unlocked read returns an already built DAO cheaply; the volatile field makes other
        // threads see a fully constructed instance.
        if (this.managedCallDao != null) {
            return this.managedCallDao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the first read and taking the monitor.
            if (this.managedCallDao == null) {
                this.managedCallDao = new ManagedCallDao_Impl(this);
            }
            dao = this.managedCallDao;
        }
        return dao;
    }

    @Override
    public final ProfileDao getProfileDao() {
        ProfileDao_Impl profileDao_Impl;
        // Same double-checked pattern as getManagedCallDao, locking on the database itself.
        if (this.profileDao != null) {
            return this.profileDao;
        }
        synchronized (this) {
            if (this.profileDao == null) {
                this.profileDao = new ProfileDao_Impl(this);
            }
            profileDao_Impl = this.profileDao;
        }
        return profileDao_Impl;
    }
}
