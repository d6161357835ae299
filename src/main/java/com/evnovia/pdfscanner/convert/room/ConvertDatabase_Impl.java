/*
 * Backs the conversion queue with a Room database that has one table, convert_spec.
 * createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create, drop, open and validate
 * that table, and the open helper itself comes from the configured SQLite factory. When the
 * database opens, onOpen stores the connection and starts the invalidation tracker, which watches
 * only convert_spec, so the DAO's LiveData queries refresh after each write. convertSpecDao lazily
 * builds one DAO per database, and clearAllTables empties the queue and then compacts the file.
 */
package com.evnovia.pdfscanner.convert.room;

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

import com.evnovia.pdfscanner.convert.room.dao.ConvertSpecDao;
import com.evnovia.pdfscanner.convert.room.dao.ConvertSpecDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of ConvertDatabase, in the shape room-compiler writes it;
 * Room.databaseBuilder loads it by name. It creates and validates the convert_spec table with
 * its index on state, and hands out one ConvertSpecDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConvertDatabase_Impl extends ConvertDatabase {
  // Volatile so that the unlocked read in convertSpecDao sees a fully built DAO published by
  // another thread. It stays null until the first call.
  private volatile ConvertSpecDao _convertSpecDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 and the identity hash are stored in the file; a file written for another
    // schema fails the hash check instead of being read with the wrong columns.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // These columns must match the expected table built in onValidateSchema exactly. uuid is
        // the primary key, so an insert with REPLACE overwrites the row that has the same uuid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `convert_spec` (`uuid` TEXT NOT NULL, `state` TEXT, `uri` TEXT, `fileNameInput` TEXT, `fileNameOutPut` TEXT, `pathConverted` TEXT, `convertType` TEXT, `convertTimeout` INTEGER NOT NULL, `createAt` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `status` TEXT, PRIMARY KEY(`uuid`))");
        // This index serves the WHERE state = ? lookup of findOldestByState. Validation expects
        // this exact name, as a non-unique ascending index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_convert_spec_state` ON `convert_spec` (`state`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row. The hash written here must equal the hash
        // strings passed to RoomOpenHelper after the delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7057189064d80cb57cfb3181f7a1654b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every queued spec is lost here. Each registered callback is then told through
        // onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `convert_spec`");
        // mCallbacks may be null when the builder registered none, hence the check.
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
        // Assigned before the tracker starts and before the callbacks run, so both see the opened
        // connection.
        mDatabase = db;
        // LiveData queries of the DAO refresh through the tracker started here.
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

      // Nothing needs restoring after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The expected table: the columns of ConvertSpec with their SQLite affinities; only uuid
        // (the primary key) and the primitive fields are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsConvertSpec = new HashMap<String, TableInfo.Column>(11);
        // The fourth argument is the column's position in the primary key: 1 for uuid and 0 for
        // every other column.
        _columnsConvertSpec.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConvertSpec.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConvertSpec.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConvertSpec.put("fileNameInput", new TableInfo.Column("fileNameInput", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConvertSpec.put("fileNameOutPut", new TableInfo.Column("fileNameOutPut", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConvertSpec.put("pathConverted", new TableInfo.Column("pathConverted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConvertSpec.put("convertType", new TableInfo.Column("convertType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConvertSpec.put("convertTimeout", new TableInfo.Column("convertTimeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConvertSpec.put("createAt", new TableInfo.Column("createAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConvertSpec.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConvertSpec.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConvertSpec = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConvertSpec = new HashSet<TableInfo.Index>(1);
        _indicesConvertSpec.add(new TableInfo.Index("index_convert_spec_state", false, Arrays.asList("state"), Arrays.asList("ASC")));
        final TableInfo _infoConvertSpec = new TableInfo("convert_spec", _columnsConvertSpec, _foreignKeysConvertSpec, _indicesConvertSpec);
        // TableInfo.read describes the table as it exists in the file. equals compares columns,
        // foreign keys and indices, so any difference fails validation and the open fails with
        // both descriptions in the message.
        final TableInfo _existingConvertSpec = TableInfo.read(db, "convert_spec");
        if (!_infoConvertSpec.equals(_existingConvertSpec)) {
          return new RoomOpenHelper.ValidationResult(false, "convert_spec(com.evnovia.pdfscanner.convert.room.entity.ConvertSpec).\n"
                  + " Expected:\n" + _infoConvertSpec + "\n"
                  + " Found:\n" + _existingConvertSpec);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7057189064d80cb57cfb3181f7a1654b", "7057189064d80cb57cfb3181f7a1654b");
    // Builds the open helper from the configuration's name and factory, with the Room callback
    // above attached. The name is convert.db when built through ConvertDatabase.getInstance.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // convert_spec is the one table observed; it has no shadow (FTS) tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "convert_spec");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, which
    // ConvertDatabase.getInstance does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction, so either all rows go or none do.
      _db.execSQL("DELETE FROM `convert_spec`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after endTransaction, even when the delete failed. VACUUM cannot run
      // inside a transaction, so it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converters the DAO needs so that Room can check that the builder supplied them.
    _typeConvertersMap.put(ConvertSpecDao.class, ConvertSpecDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because this schema declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty because version 1 has no auto-migrations.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Returns the one DAO of this database, created on first use.
   */
  @Override
  public ConvertSpecDao convertSpecDao() {
    // Fast path: once the DAO exists, no lock is taken.
    if (_convertSpecDao != null) {
      return _convertSpecDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads racing on the first call still share one
        // DAO.
        if(_convertSpecDao == null) {
          _convertSpecDao = new ConvertSpecDao_Impl(this);
        }
        return _convertSpecDao;
      }
    }
  }
}
