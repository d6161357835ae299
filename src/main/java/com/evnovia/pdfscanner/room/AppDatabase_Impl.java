/*
 * Backs AppDatabase with a SQLite open helper whose callback creates both tables and the master
 * row in a new file, drops them on a destructive migration and checks an opened file's columns
 * before use. onOpen stores the opened database and starts change tracking before any registered
 * RoomDatabase callbacks run; onCreate and dropAllTables forward to those callbacks in the same
 * way. clearAllTables empties both tables in one transaction and must not run on the main thread.
 * documentDao builds a single DocumentDao_Impl on first call, and every later call returns that
 * same instance.
 */
package com.evnovia.pdfscanner.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database class Room.databaseBuilder loads by name for AppDatabase (bookmark.db, version 1):
 * it creates the ModelFilesHolder (bookmarks) and FileFolder (scanned folders) tables, checks an
 * existing file against that schema, tracks both tables for the DAO's LiveData queries and hands
 * out the one DocumentDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so a thread reading it on the unlocked fast path of documentDao sees a DAO that is
  // fully built.
  private volatile DocumentDao _documentDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version that RoomOpenHelper compares with the file's stored version to
    // decide whether to create, migrate or simply open the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column order and types follow the DAO's insert and update statements; uid is the
        // autoincrement row id that nullif(?, 0) lets SQLite assign.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ModelFilesHolder` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT, `fileUri` TEXT, `dateModify` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `pathThumb` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FileFolder` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderName` TEXT, `pageSize` TEXT, `itemPaths` TEXT, `dateCreate` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the first hash passed to RoomOpenHelper below; on each open
        // Room reads it back and refuses a file whose hash differs, because that means the schema
        // changed without a version change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'faaa13e55e007b0b73930beda3682955')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when Room falls back to a destructive migration, so every bookmark and folder
        // row is lost; the callbacks are told afterwards.
        db.execSQL("DROP TABLE IF EXISTS `ModelFilesHolder`");
        db.execSQL("DROP TABLE IF EXISTS `FileFolder`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Set before tracking starts and before the user callbacks run, so those callbacks find a
        // database that is ready to use.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      /**
       * Compares each table of an opened file with the schema above; a mismatch makes Room
       * refuse the file rather than read wrong columns.
       */
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsModelFilesHolder = new HashMap<String, TableInfo.Column>(6);
        // Arguments are name, type affinity, not-null, primary key position (1 is the first key
        // column, 0 means not a key) and default, matching the CREATE statement; for example,
        // dateModify is INTEGER NOT NULL, so not-null is true.
        _columnsModelFilesHolder.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelFilesHolder.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelFilesHolder.put("fileUri", new TableInfo.Column("fileUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelFilesHolder.put("dateModify", new TableInfo.Column("dateModify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelFilesHolder.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelFilesHolder.put("pathThumb", new TableInfo.Column("pathThumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModelFilesHolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModelFilesHolder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModelFilesHolder = new TableInfo("ModelFilesHolder", _columnsModelFilesHolder, _foreignKeysModelFilesHolder, _indicesModelFilesHolder);
        // Read from the opened file itself; a column that is added, missing, or differs in type,
        // nullability or key position makes equals fail.
        final TableInfo _existingModelFilesHolder = TableInfo.read(db, "ModelFilesHolder");
        if (!_infoModelFilesHolder.equals(_existingModelFilesHolder)) {
          // Returns at the first table that differs, so FileFolder is not checked in that case;
          // the message lists the expected and the found layout.
          return new RoomOpenHelper.ValidationResult(false, "ModelFilesHolder(com.evnovia.pdfscanner.model.ModelFilesHolder).\n"
                  + " Expected:\n" + _infoModelFilesHolder + "\n"
                  + " Found:\n" + _existingModelFilesHolder);
        }
        final HashMap<String, TableInfo.Column> _columnsFileFolder = new HashMap<String, TableInfo.Column>(5);
        _columnsFileFolder.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileFolder.put("folderName", new TableInfo.Column("folderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileFolder.put("pageSize", new TableInfo.Column("pageSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileFolder.put("itemPaths", new TableInfo.Column("itemPaths", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileFolder.put("dateCreate", new TableInfo.Column("dateCreate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileFolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileFolder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileFolder = new TableInfo("FileFolder", _columnsFileFolder, _foreignKeysFileFolder, _indicesFileFolder);
        final TableInfo _existingFileFolder = TableInfo.read(db, "FileFolder");
        if (!_infoFileFolder.equals(_existingFileFolder)) {
          return new RoomOpenHelper.ValidationResult(false, "FileFolder(com.evnovia.pdfscanner.model.FileFolder).\n"
                  + " Expected:\n" + _infoFileFolder + "\n"
                  + " Found:\n" + _existingFileFolder);
        }
        // Both tables matched, so the file is accepted.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "faaa13e55e007b0b73930beda3682955", "ae928752fbcc8fb69c0d3fdbead10dfa");
    // The file name and the helper factory both come from the builder's configuration, with this
    // callback attached.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Both tables are watched, so the DAO's LiveData queries emit again after each write.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to these two tables mark them changed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ModelFilesHolder","FileFolder");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes commit together or not at all.
      _db.execSQL("DELETE FROM `ModelFilesHolder`");
      _db.execSQL("DELETE FROM `FileFolder`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even when a delete failed: the checkpoint copies the write-ahead log into
      // the main file, so the VACUUM that follows can shrink the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room uses this map to check that every converter class DocumentDao_Impl asks for was
    // supplied to the builder.
    _typeConvertersMap.put(DocumentDao.class, DocumentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: version 1 has no auto-migrations, so a later version change needs Migrations added to
    // the builder or a destructive fallback.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Nothing to return for the same reason, whatever specs are passed in.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * The one DAO of this database, created on first use.
   */
  @Override
  public DocumentDao documentDao() {
    // Fast path without taking the lock once the DAO exists.
    if (_documentDao != null) {
      return _documentDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null still create only one
        // DAO.
        if(_documentDao == null) {
          _documentDao = new DocumentDao_Impl(this);
        }
        return _documentDao;
      }
    }
  }
}
