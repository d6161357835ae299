/*
 * Stores and reads ConvertSpec records in the convert_spec table through Room's database,
 * statement and cursor helpers. Writes go through adapters built once in the constructor, and each
 * write method wraps its adapter or shared statement in its own transaction. Reads turn cursor
 * rows back into ConvertSpec objects through its setters. The three enum columns (WorkInfo.State,
 * ConvertType and Status) are stored as their constant names and translated both ways by private
 * switch helpers, which throw on any name they do not list. getAllConvert and findByUuid return
 * LiveData that Room's invalidation tracker re-runs whenever convert_spec changes, while
 * findOldestByState queries once on the calling thread.
 */
package com.evnovia.pdfscanner.convert.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.WorkInfo;

import com.evnovia.pdfscanner.convert.room.entity.ConvertSpec;
import com.evnovia.pdfscanner.convert.room.entity.ConvertSpec.Status;
import com.evnovia.pdfscanner.convert.task.ConvertType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked and deprecation warnings from the Room helper types used below are silenced for the
 * whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConvertSpecDao_Impl implements ConvertSpecDao {
  // Every adapter and shared statement below is bound to this database, and every query and
  // transaction in this class goes through it.
  private final RoomDatabase __db;

  // Used by insert; its OR REPLACE clause makes a constraint conflict remove the existing row and
  // write the new one instead of failing.
  private final EntityInsertionAdapter<ConvertSpec> __insertionAdapterOfConvertSpec;

  // Used by delete(ConvertSpec); matches rows only by the spec's uuid and ignores its other
  // fields.
  private final EntityDeletionOrUpdateAdapter<ConvertSpec> __deletionAdapterOfConvertSpec;

  // Used by update; rewrites every column of the row whose uuid equals the spec's uuid.
  private final EntityDeletionOrUpdateAdapter<ConvertSpec> __updateAdapterOfConvertSpec;

  // One compiled DELETE reused across calls to delete(String); it must be acquired before binding
  // and released afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ConvertSpecDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConvertSpec = new EntityInsertionAdapter<ConvertSpec>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders follow the column order listed here, so bind below must use
        // positions 1 to 11 in exactly this order; adding a column means changing both places.
        return "INSERT OR REPLACE INTO `convert_spec` (`uuid`,`state`,`uri`,`fileNameInput`,`fileNameOutPut`,`pathConverted`,`convertType`,`convertTimeout`,`createAt`,`progress`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConvertSpec value) {
        // A null field is written as SQL NULL through bindNull instead of being passed to
        // bindString.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          // The state is stored as its constant name, so WorkInfo.State.RUNNING becomes the text
          // RUNNING.
          stmt.bindString(2, __WorkInfo_State_enumToString(value.getState()));
        }
        if (value.getUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUri());
        }
        if (value.getFileNameInput() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileNameInput());
        }
        if (value.getFileNameOutPut() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileNameOutPut());
        }
        if (value.getPathConverted() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPathConverted());
        }
        if (value.getConvertType() == null) {
          stmt.bindNull(7);
        } else {
          // The conversion type is stored by name, for example ConvertType.PDF_TO_DOC becomes
          // PDF_TO_DOC.
          stmt.bindString(7, __ConvertType_enumToString(value.getConvertType()));
        }
        // The timeout, creation time and progress are bound with bindLong and have no null branch,
        // so these three columns always receive a number.
        stmt.bindLong(8, value.getConvertTimeout());
        stmt.bindLong(9, value.getCreateAt());
        stmt.bindLong(10, value.getProgress());
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          // Status is stored by name in the last column, for example Status.UPLOADING becomes
          // UPLOADING.
          stmt.bindString(11, __Status_enumToString(value.getStatus()));
        }
      }
    };
    this.__deletionAdapterOfConvertSpec = new EntityDeletionOrUpdateAdapter<ConvertSpec>(__db) {
      @Override
      public String createQuery() {
        // The row is chosen by uuid alone; a spec whose other fields differ from the stored row
        // still deletes it.
        return "DELETE FROM `convert_spec` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConvertSpec value) {
        // A null uuid binds NULL, and uuid = NULL is never true in SQL, so such a spec deletes
        // nothing.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfConvertSpec = new EntityDeletionOrUpdateAdapter<ConvertSpec>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a constraint conflict during the update remove the conflicting row
        // instead of aborting. If no row has this uuid, nothing changes, because an UPDATE never
        // inserts.
        return "UPDATE OR REPLACE `convert_spec` SET `uuid` = ?,`state` = ?,`uri` = ?,`fileNameInput` = ?,`fileNameOutPut` = ?,`pathConverted` = ?,`convertType` = ?,`convertTimeout` = ?,`createAt` = ?,`progress` = ?,`status` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConvertSpec value) {
        // Positions 1 to 11 set the new values in the same order as the insert; position 12 is the
        // WHERE key.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __WorkInfo_State_enumToString(value.getState()));
        }
        if (value.getUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUri());
        }
        if (value.getFileNameInput() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileNameInput());
        }
        if (value.getFileNameOutPut() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileNameOutPut());
        }
        if (value.getPathConverted() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPathConverted());
        }
        if (value.getConvertType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, __ConvertType_enumToString(value.getConvertType()));
        }
        stmt.bindLong(8, value.getConvertTimeout());
        stmt.bindLong(9, value.getCreateAt());
        stmt.bindLong(10, value.getProgress());
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, __Status_enumToString(value.getStatus()));
        }
        // The uuid is bound a second time for the WHERE clause; since it equals the value set at
        // position 1, an update never changes a row's uuid.
        if (value.getUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same filter as the deletion adapter, but it takes a plain string so a caller can delete
        // without building a ConvertSpec.
        final String _query = "DELETE FROM convert_spec WHERE uuid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ConvertSpec convertSpec) {
    // Room throws here if the caller is inside a suspending transaction, where this blocking call
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      // A spec whose uuid already exists replaces the stored row instead of causing an error,
      // because of the OR REPLACE clause.
      __insertionAdapterOfConvertSpec.insert(convertSpec);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ConvertSpec convertSpec) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of rows affected that handle returns is discarded, so a caller can't tell
      // whether anything was deleted.
      __deletionAdapterOfConvertSpec.handle(convertSpec);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ConvertSpec convertSpec) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Passing a spec whose uuid is not stored leaves the table unchanged and raises no error.
      __updateAdapterOfConvertSpec.handle(convertSpec);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String pathUri) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if it is already in use, and
    // this statement has to be returned through release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction starts; a null argument binds NULL and deletes
    // nothing, since uuid = NULL matches no row.
    if (pathUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pathUri);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in the finally block returns the statement even when the delete throws, so later
      // calls can still reuse it.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ConvertSpec>> getAllConvert() {
    // Rows come back newest first, ordered by createAt from largest to smallest.
    final String _sql = "SELECT * FROM convert_spec ORDER BY createAt DESC";
    // The query takes no arguments, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs when the LiveData becomes active and runs again each time a write touches
    // convert_spec. Each run builds a complete new list instead of patching the previous one.
    return __db.getInvalidationTracker().createLiveData(new String[]{"convert_spec"}, false, new Callable<List<ConvertSpec>>() {
      @Override
      public List<ConvertSpec> call() throws Exception {
        // A plain query with no cancellation signal; the cursor is closed in the finally block
        // even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, and any missing column throws
          // before a row is read.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfFileNameInput = CursorUtil.getColumnIndexOrThrow(_cursor, "fileNameInput");
          final int _cursorIndexOfFileNameOutPut = CursorUtil.getColumnIndexOrThrow(_cursor, "fileNameOutPut");
          final int _cursorIndexOfPathConverted = CursorUtil.getColumnIndexOrThrow(_cursor, "pathConverted");
          final int _cursorIndexOfConvertType = CursorUtil.getColumnIndexOrThrow(_cursor, "convertType");
          final int _cursorIndexOfConvertTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "convertTimeout");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list is sized to the cursor's row count, so it does not grow while the loop adds
          // rows.
          final List<ConvertSpec> _result = new ArrayList<ConvertSpec>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConvertSpec _item;
            _item = new ConvertSpec();
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            final WorkInfo.State _tmpState;
            // The state text goes straight to the converter, which turns a null into a null state
            // and throws on an unknown name, failing the whole run.
            _tmpState = __WorkInfo_State_stringToEnum(_cursor.getString(_cursorIndexOfState));
            _item.setState(_tmpState);
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            _item.setUri(_tmpUri);
            final String _tmpFileNameInput;
            if (_cursor.isNull(_cursorIndexOfFileNameInput)) {
              _tmpFileNameInput = null;
            } else {
              _tmpFileNameInput = _cursor.getString(_cursorIndexOfFileNameInput);
            }
            _item.setFileNameInput(_tmpFileNameInput);
            final String _tmpFileNameOutPut;
            if (_cursor.isNull(_cursorIndexOfFileNameOutPut)) {
              _tmpFileNameOutPut = null;
            } else {
              _tmpFileNameOutPut = _cursor.getString(_cursorIndexOfFileNameOutPut);
            }
            _item.setFileNameOutPut(_tmpFileNameOutPut);
            final String _tmpPathConverted;
            if (_cursor.isNull(_cursorIndexOfPathConverted)) {
              _tmpPathConverted = null;
            } else {
              _tmpPathConverted = _cursor.getString(_cursorIndexOfPathConverted);
            }
            _item.setPathConverted(_tmpPathConverted);
            final ConvertType _tmpConvertType;
            // A convertType name that the converter doesn't recognise throws here, so one bad row
            // stops the whole list from loading.
            _tmpConvertType = __ConvertType_stringToEnum(_cursor.getString(_cursorIndexOfConvertType));
            _item.setConvertType(_tmpConvertType);
            final long _tmpConvertTimeout;
            _tmpConvertTimeout = _cursor.getLong(_cursorIndexOfConvertTimeout);
            _item.setConvertTimeout(_tmpConvertTimeout);
            final long _tmpCreateAt;
            _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
            _item.setCreateAt(_tmpCreateAt);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final Status _tmpStatus;
            _tmpStatus = __Status_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
            _item.setStatus(_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is garbage collected, because every
      // re-run of the LiveData reuses the same query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ConvertSpec> findByUuid(final String uuid) {
    final String _sql = "SELECT * FROM convert_spec WHERE uuid = ?";
    // The query is acquired with one bind slot, which holds the uuid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, which matches no row, so the LiveData emits null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Like getAllConvert, this re-runs on any change to convert_spec, including changes to rows
    // other than the one being watched.
    return __db.getInvalidationTracker().createLiveData(new String[]{"convert_spec"}, false, new Callable<ConvertSpec>() {
      @Override
      public ConvertSpec call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfFileNameInput = CursorUtil.getColumnIndexOrThrow(_cursor, "fileNameInput");
          final int _cursorIndexOfFileNameOutPut = CursorUtil.getColumnIndexOrThrow(_cursor, "fileNameOutPut");
          final int _cursorIndexOfPathConverted = CursorUtil.getColumnIndexOrThrow(_cursor, "pathConverted");
          final int _cursorIndexOfConvertType = CursorUtil.getColumnIndexOrThrow(_cursor, "convertType");
          final int _cursorIndexOfConvertTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "convertTimeout");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final ConvertSpec _result;
          // Only the first row is mapped; if nothing matches, the branch below emits null, so
          // observers must handle a null value.
          if(_cursor.moveToFirst()) {
            _result = new ConvertSpec();
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _result.setUuid(_tmpUuid);
            final WorkInfo.State _tmpState;
            _tmpState = __WorkInfo_State_stringToEnum(_cursor.getString(_cursorIndexOfState));
            _result.setState(_tmpState);
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            _result.setUri(_tmpUri);
            final String _tmpFileNameInput;
            if (_cursor.isNull(_cursorIndexOfFileNameInput)) {
              _tmpFileNameInput = null;
            } else {
              _tmpFileNameInput = _cursor.getString(_cursorIndexOfFileNameInput);
            }
            _result.setFileNameInput(_tmpFileNameInput);
            final String _tmpFileNameOutPut;
            if (_cursor.isNull(_cursorIndexOfFileNameOutPut)) {
              _tmpFileNameOutPut = null;
            } else {
              _tmpFileNameOutPut = _cursor.getString(_cursorIndexOfFileNameOutPut);
            }
            _result.setFileNameOutPut(_tmpFileNameOutPut);
            final String _tmpPathConverted;
            if (_cursor.isNull(_cursorIndexOfPathConverted)) {
              _tmpPathConverted = null;
            } else {
              _tmpPathConverted = _cursor.getString(_cursorIndexOfPathConverted);
            }
            _result.setPathConverted(_tmpPathConverted);
            final ConvertType _tmpConvertType;
            _tmpConvertType = __ConvertType_stringToEnum(_cursor.getString(_cursorIndexOfConvertType));
            _result.setConvertType(_tmpConvertType);
            final long _tmpConvertTimeout;
            _tmpConvertTimeout = _cursor.getLong(_cursorIndexOfConvertTimeout);
            _result.setConvertTimeout(_tmpConvertTimeout);
            final long _tmpCreateAt;
            _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
            _result.setCreateAt(_tmpCreateAt);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _result.setProgress(_tmpProgress);
            final Status _tmpStatus;
            _tmpStatus = __Status_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
            _result.setStatus(_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only at garbage collection, because the bound uuid has to outlive every re-run
        // of the query.
        _statement.release();
      }
    });
  }

  @Override
  public ConvertSpec findOldestByState(final WorkInfo.State state) {
    // Sorting by createAt ASC with LIMIT 1 returns the row with the smallest createAt among rows
    // in the given state. It returns null when no row has that state.
    final String _sql = "SELECT * FROM convert_spec WHERE state = ? ORDER BY createAt ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null state binds NULL, and state = NULL is never true, so this returns null without
    // reading any row.
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The state is matched by its stored name, for example WorkInfo.State.ENQUEUED is compared
      // as the text ENQUEUED.
      _statement.bindString(_argIndex, __WorkInfo_State_enumToString(state));
    }
    // This read blocks the calling thread and is rejected inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfFileNameInput = CursorUtil.getColumnIndexOrThrow(_cursor, "fileNameInput");
      final int _cursorIndexOfFileNameOutPut = CursorUtil.getColumnIndexOrThrow(_cursor, "fileNameOutPut");
      final int _cursorIndexOfPathConverted = CursorUtil.getColumnIndexOrThrow(_cursor, "pathConverted");
      final int _cursorIndexOfConvertType = CursorUtil.getColumnIndexOrThrow(_cursor, "convertType");
      final int _cursorIndexOfConvertTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "convertTimeout");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final ConvertSpec _result;
      // At most one row can come back because of LIMIT 1; an empty cursor gives a null result.
      if(_cursor.moveToFirst()) {
        _result = new ConvertSpec();
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final WorkInfo.State _tmpState;
        // The stored state is converted back to its enum, so a name outside the converter's list
        // throws instead of returning a spec.
        _tmpState = __WorkInfo_State_stringToEnum(_cursor.getString(_cursorIndexOfState));
        _result.setState(_tmpState);
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        _result.setUri(_tmpUri);
        final String _tmpFileNameInput;
        if (_cursor.isNull(_cursorIndexOfFileNameInput)) {
          _tmpFileNameInput = null;
        } else {
          _tmpFileNameInput = _cursor.getString(_cursorIndexOfFileNameInput);
        }
        _result.setFileNameInput(_tmpFileNameInput);
        final String _tmpFileNameOutPut;
        if (_cursor.isNull(_cursorIndexOfFileNameOutPut)) {
          _tmpFileNameOutPut = null;
        } else {
          _tmpFileNameOutPut = _cursor.getString(_cursorIndexOfFileNameOutPut);
        }
        _result.setFileNameOutPut(_tmpFileNameOutPut);
        final String _tmpPathConverted;
        if (_cursor.isNull(_cursorIndexOfPathConverted)) {
          _tmpPathConverted = null;
        } else {
          _tmpPathConverted = _cursor.getString(_cursorIndexOfPathConverted);
        }
        _result.setPathConverted(_tmpPathConverted);
        final ConvertType _tmpConvertType;
        _tmpConvertType = __ConvertType_stringToEnum(_cursor.getString(_cursorIndexOfConvertType));
        _result.setConvertType(_tmpConvertType);
        final long _tmpConvertTimeout;
        _tmpConvertTimeout = _cursor.getLong(_cursorIndexOfConvertTimeout);
        _result.setConvertTimeout(_tmpConvertTimeout);
        final long _tmpCreateAt;
        _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        _result.setCreateAt(_tmpCreateAt);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final Status _tmpStatus;
        _tmpStatus = __Status_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        _result.setStatus(_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, this statement is not reused, so it goes back to Room's pool
      // as soon as the cursor is closed.
      _statement.release();
    }
  }

  // Returns an empty list: the enum columns here are converted by the private helpers below, not
  // by separate converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps a state to its constant name for storage, for example CANCELLED to the text CANCELLED;
  // null stays null. The default branch throws only for a constant missing from this switch.
  private String __WorkInfo_State_enumToString(WorkInfo.State _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case ENQUEUED:
        return "ENQUEUED";
        case RUNNING:
        return "RUNNING";
        case SUCCEEDED:
        return "SUCCEEDED";
        case FAILED:
        return "FAILED";
        case BLOCKED:
        return "BLOCKED";
        case CANCELLED:
        return "CANCELLED";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Maps each conversion type to the text stored in the convertType column, for example IMG_TO_XLS
  // to IMG_TO_XLS; null stays null.
  private String __ConvertType_enumToString(ConvertType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case DOC_TO_PDF:
        return "DOC_TO_PDF";
        case XLS_TO_PDF:
        return "XLS_TO_PDF";
        case PPT_TO_PDF:
        return "PPT_TO_PDF";
        case PDF_TO_DOC:
        return "PDF_TO_DOC";
        case IMG_TO_DOC:
        return "IMG_TO_DOC";
        case IMG_TO_XLS:
        return "IMG_TO_XLS";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Maps each Status to its stored name, for example CONVERTING to CONVERTING; a null status
  // becomes a null column value.
  private String __Status_enumToString(Status _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case INIT:
        return "INIT";
        case PROCESS:
        return "PROCESS";
        case UPLOADING:
        return "UPLOADING";
        case CONVERTING:
        return "CONVERTING";
        case DOWNLOADING:
        return "DOWNLOADING";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Reverses the state mapping. The match is exact and case-sensitive, so RUNNING gives
  // WorkInfo.State.RUNNING, while running or any other text throws IllegalArgumentException.
  private WorkInfo.State __WorkInfo_State_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "ENQUEUED":
        return WorkInfo.State.ENQUEUED;
        case "RUNNING":
        return WorkInfo.State.RUNNING;
        case "SUCCEEDED":
        return WorkInfo.State.SUCCEEDED;
        case "FAILED":
        return WorkInfo.State.FAILED;
        case "BLOCKED":
        return WorkInfo.State.BLOCKED;
        case "CANCELLED":
        return WorkInfo.State.CANCELLED;
        default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Reverses the conversion type mapping; DOC_TO_PDF gives ConvertType.DOC_TO_PDF, and text that
  // is not one of the six listed names throws.
  private ConvertType __ConvertType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "DOC_TO_PDF":
        return ConvertType.DOC_TO_PDF;
        case "XLS_TO_PDF":
        return ConvertType.XLS_TO_PDF;
        case "PPT_TO_PDF":
        return ConvertType.PPT_TO_PDF;
        case "PDF_TO_DOC":
        return ConvertType.PDF_TO_DOC;
        case "IMG_TO_DOC":
        return ConvertType.IMG_TO_DOC;
        case "IMG_TO_XLS":
        return ConvertType.IMG_TO_XLS;
        default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Reverses the status mapping; only the five listed names are accepted, and any other text
  // throws, which fails the query that is reading the row.
  private Status __Status_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "INIT":
        return Status.INIT;
        case "PROCESS":
        return Status.PROCESS;
        case "UPLOADING":
        return Status.UPLOADING;
        case "CONVERTING":
        return Status.CONVERTING;
        case "DOWNLOADING":
        return Status.DOWNLOADING;
        default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
