/*
 * Room-backed store for three location tables, places, zones and countries, at schema version 1,
 * created lazily behind the LocationDatabase DAO accessor. The open helper built in
 * createOpenHelper creates the tables on a fresh database, checks on open that each table's
 * columns match the declared layout, and passes create, open and destructive-migration events to
 * the registered callbacks. onOpen keeps the database handle and starts the invalidation tracker,
 * which watches the same three tables. clearAllTables empties all three in one transaction and
 * then compacts the file.
 */
package com.elmera.app.location;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.place.search.PlaceSearchSource;
import app.place.search.RoomPlaceSearchSource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocationDatabase_Impl extends LocationDatabase {
    /**
     * Volatile so that a thread reading it outside the lock in getLocationDao sees a fully built
     * DAO once another thread has published it.
     */
    private volatile PlaceSearchSource placeDao;

    @Override // com.elmera.app.location.LocationDatabase
    public PlaceSearchSource getLocationDao() {
        PlaceSearchSource placeSearchSource;
        // Fast path: once the DAO exists it is returned without taking the lock.
        if (this.placeDao != null) {
            return this.placeDao;
        }
        // The null check is repeated under the lock so that two threads arriving together still
        // build only one RoomPlaceSearchSource; the value is read into a local before the lock is
        // released.
        synchronized (this) {
            if (this.placeDao == null) {
                this.placeDao = new RoomPlaceSearchSource(this);
            }
            placeSearchSource = this.placeDao;
        }
        return placeSearchSource;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // RoomDatabase rejects this call on the main thread, because the deletes and the VACUUM
        // below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so either every table is emptied or, if one
            // statement throws, none of them is.
            super.beginTransaction();
            db.execSQL("DELETE FROM `places`");
            db.execSQL("DELETE FROM `zones`");
            db.execSQL("DELETE FROM `countries`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after endTransaction so that the write-ahead log is flushed into
            // the main file. VACUUM is skipped while a caller's outer transaction is still open,
            // because SQLite cannot vacuum inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views to track. Only these
        // three table names produce change notifications.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "places", "zones", "countries");
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 passed to the Delegate is the schema version this helper opens and migrates to.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `places` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `city_name` TEXT, `parent` INTEGER NOT NULL, `country_code` TEXT NOT NULL, `population` INTEGER NOT NULL, `ascii_name` TEXT, `ascii_city_name` TEXT, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `zones` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_short` TEXT, `ascii_name` TEXT, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`code`))");
                // room_master_table holds a single row with id 42 that stores the identity hash.
                // RoomOpenHelper compares that row with the hash passed to its constructor when it
                // opens an existing database.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe10d5838a31e2cac566919bfb9276e2')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `places`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `zones`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `countries`");
                // Callbacks run only after the tables are gone, so an onDestructiveMigration
                // handler sees an empty schema.
                if (LocationDatabase_Impl.this.mCallbacks != null) {
                    int size = LocationDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        LocationDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (LocationDatabase_Impl.this.mCallbacks != null) {
                    int size = LocationDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        LocationDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The handle is stored before the tracker is initialised and before any callbacks
                // run, so code reached from those steps already has a database to use.
                LocationDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                LocationDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (LocationDatabase_Impl.this.mCallbacks != null) {
                    int size = LocationDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        LocationDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            // Nothing has to happen before a migration here.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes any FTS sync triggers left behind by a migration; Room recreates the
                // ones a schema needs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected places layout. Each Column gives the name, type, not-null flag,
                // primary-key position, default value and created-from flag; for example, id is
                // NOT NULL with key position 1, and city_name is nullable with position 0, meaning
                // it is not part of the key.
                HashMap hashMap = new HashMap(8);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("city_name", new TableInfo.Column("city_name", "TEXT", false, 0, null, 1));
                hashMap.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, 1));
                hashMap.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, 1));
                hashMap.put("population", new TableInfo.Column("population", "INTEGER", true, 0, null, 1));
                hashMap.put("ascii_name", new TableInfo.Column("ascii_name", "TEXT", false, 0, null, 1));
                hashMap.put("ascii_city_name", new TableInfo.Column("ascii_city_name", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("places", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "places");
                // Whole-table equality: one missing column, type change or not-null change fails
                // the check. The message includes both layouts, and RoomOpenHelper treats a false
                // result as an invalid schema.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "places(com.elmera.app.location.tables.Place).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                // The zones check follows the same pattern with four columns, of which only id is
                // part of the key.
                HashMap hashMap2 = new HashMap(4);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap2.put("name_short", new TableInfo.Column("name_short", "TEXT", false, 0, null, 1));
                hashMap2.put("ascii_name", new TableInfo.Column("ascii_name", "TEXT", false, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("zones", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "zones");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "zones(com.elmera.app.location.tables.Zone).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                // countries uses a text primary key, code, rather than an integer id.
                HashMap hashMap3 = new HashMap(2);
                hashMap3.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo tableInfo3 = new TableInfo("countries", hashMap3, hashSet5, hashSet6);
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "countries");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "countries(com.elmera.app.location.tables.Country).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                // The result is valid only after all three tables match, checked in the order
                // places, zones, countries; the first mismatch returns early.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "fe10d5838a31e2cac566919bfb9276e2", "7143b1e954de87da4f7458506806cf36");
        // roomOpenHelper is registered as the SQLite callback, so the delegate methods above run
        // when the factory's helper creates, upgrades or opens the named database file.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name).callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO class is mapped to the list returned by RoomPlaceSearchSource.emptyClassList()
        // as the converters it requires.
        hashMap.put(PlaceSearchSource.class, RoomPlaceSearchSource.emptyClassList());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are declared, so the map argument is ignored.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No AutoMigrationSpec classes are required.
        return new HashSet();
    }
}
