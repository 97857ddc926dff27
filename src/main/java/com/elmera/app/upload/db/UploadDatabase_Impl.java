/*
 * Room database implementation for the upload queue, holding a ContentUpload table keyed by
 * media_id and an AutoUploadFolder table keyed by bucket_id. The two DAOs are created lazily on
 * first request and then reused. createOpenHelper gives Room a schema delegate at version 4 that
 * creates, drops and validates both tables and relays lifecycle events to registered callbacks.
 * The open helper itself comes from the configuration's factory.
 */
package com.elmera.app.upload.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.upload.data.AutoUploadFolderDao;
import app.upload.data.AutoUploadFolderDaoImpl;
import app.upload.data.ContentUploadDao;
import app.upload.data.ContentUploadDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UploadDatabase_Impl extends UploadDatabase {
  /**
   * volatile so that a DAO published by one thread is fully visible to others that read it without
   * taking the lock.
   */
  private volatile AutoUploadFolderDao uploadDao;

  private volatile ContentUploadDao editDao;

  @Override
  public AutoUploadFolderDao getUploadDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside the lock stops two threads from each building a DAO.
    if (uploadDao != null) {
      return uploadDao;
    } else {
      synchronized(this) {
        if(uploadDao == null) {
          uploadDao = new AutoUploadFolderDaoImpl(this);
        }
        return uploadDao;
      }
    }
  }

  @Override
  public ContentUploadDao getEditDao() {
    // Same double-checked pattern as getUploadDao, guarded by the same lock on this.
    if (editDao != null) {
      return editDao;
    } else {
      synchronized(this) {
        if(editDao == null) {
          editDao = new ContentUploadDaoImpl(this);
        }
        return editDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are tracked for invalidation; there are no shadow (FTS) tables or views to map.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "ContentUpload","AutoUploadFolder");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 4 is the schema version that RoomOpenHelper compares with the stored version to decide
    // between creating and migrating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column nullability, primary keys and both indexes here must match onValidateSchema
        // exactly, or validation rejects the database on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContentUpload` (`media_id` INTEGER NOT NULL, `name` TEXT, `bucket_id` INTEGER NOT NULL, `size` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `type` INTEGER NOT NULL, `mime_type` TEXT, `progress` INTEGER NOT NULL, `is_auto` INTEGER NOT NULL, `status` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL, `error` TEXT, PRIMARY KEY(`media_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ContentUpload_bucket_id` ON `ContentUpload` (`bucket_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ContentUpload_status` ON `ContentUpload` (`status`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AutoUploadFolder` (`bucket_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `last_check_time` INTEGER NOT NULL, PRIMARY KEY(`bucket_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AutoUploadFolder_is_active` ON `AutoUploadFolder` (`is_active`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash, which RoomOpenHelper compares on each open with
        // the hash passed to its constructor; the two must stay equal.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f28b0a185012cf5046c74fa1314a1e1e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ContentUpload`");
        _db.execSQL("DROP TABLE IF EXISTS `AutoUploadFolder`");
        // Callbacks hear onDestructiveMigration only after both tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set up before user callbacks run, so
        // those callbacks see an open, tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers after migrating; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, not-null flag, primary-key position (1 for media_id, 0
        // for the rest) and default value.
        final HashMap<String, TableInfo.Column> _columnsContentUpload = new HashMap<String, TableInfo.Column>(12);
        _columnsContentUpload.put("media_id", new TableInfo.Column("media_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentUpload.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentUpload.put("bucket_id", new TableInfo.Column("bucket_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentUpload.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentUpload.put("date_taken", new TableInfo.Column("date_taken", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentUpload.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // name, mime_type and error are the only nullable ContentUpload columns, matching their
        // CREATE definitions.
        _columnsContentUpload.put("mime_type", new TableInfo.Column("mime_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentUpload.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentUpload.put("is_auto", new TableInfo.Column("is_auto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentUpload.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentUpload.put("retry_count", new TableInfo.Column("retry_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentUpload.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentUpload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentUpload = new HashSet<TableInfo.Index>(2);
        _indicesContentUpload.add(new TableInfo.Index("index_ContentUpload_bucket_id", false, Arrays.asList("bucket_id"), Arrays.asList("ASC")));
        _indicesContentUpload.add(new TableInfo.Index("index_ContentUpload_status", false, Arrays.asList("status"), Arrays.asList("ASC")));
        final TableInfo _infoContentUpload = new TableInfo("ContentUpload", _columnsContentUpload, _foreignKeysContentUpload, _indicesContentUpload);
        // TableInfo.read reads the table as it exists on disk; equality covers columns, foreign
        // keys and indices.
        final TableInfo _existingContentUpload = TableInfo.read(_db, "ContentUpload");
        // The first mismatch returns an invalid result with both layouts; AutoUploadFolder is only
        // checked if ContentUpload passed.
        if (! _infoContentUpload.equals(_existingContentUpload)) {
          return new RoomOpenHelper.ValidationResult(false, "ContentUpload(com.elmera.app.upload.db.ContentUpload).\n"
                  + " Expected:\n" + _infoContentUpload + "\n"
                  + " Found:\n" + _existingContentUpload);
        }
        final HashMap<String, TableInfo.Column> _columnsAutoUploadFolder = new HashMap<String, TableInfo.Column>(4);
        _columnsAutoUploadFolder.put("bucket_id", new TableInfo.Column("bucket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike ContentUpload's name, this name column is NOT NULL, as in its CREATE statement.
        _columnsAutoUploadFolder.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoUploadFolder.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoUploadFolder.put("last_check_time", new TableInfo.Column("last_check_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoUploadFolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoUploadFolder = new HashSet<TableInfo.Index>(1);
        _indicesAutoUploadFolder.add(new TableInfo.Index("index_AutoUploadFolder_is_active", false, Arrays.asList("is_active"), Arrays.asList("ASC")));
        final TableInfo _infoAutoUploadFolder = new TableInfo("AutoUploadFolder", _columnsAutoUploadFolder, _foreignKeysAutoUploadFolder, _indicesAutoUploadFolder);
        final TableInfo _existingAutoUploadFolder = TableInfo.read(_db, "AutoUploadFolder");
        if (! _infoAutoUploadFolder.equals(_existingAutoUploadFolder)) {
          return new RoomOpenHelper.ValidationResult(false, "AutoUploadFolder(com.elmera.app.upload.db.AutoUploadFolder).\n"
                  + " Expected:\n" + _infoAutoUploadFolder + "\n"
                  + " Found:\n" + _existingAutoUploadFolder);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f28b0a185012cf5046c74fa1314a1e1e", "2d63ae25fbcd99caebfc9678c1a064ee");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper is not opened here; the configuration's factory builds it around Room's callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to the type converters its implementation reports as required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContentUploadDao.class, ContentUploadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AutoUploadFolderDao.class, AutoUploadFolderDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // An empty list, so Room applies no automatic schema migrations to this database.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }
}
