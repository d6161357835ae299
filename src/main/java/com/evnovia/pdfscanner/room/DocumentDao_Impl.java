/*
 * Implements DocumentDao against a RoomDatabase: the constructor builds one statement adapter per
 * write, each binding an entity's fields to numbered SQL parameters, and each write method runs
 * its adapter inside its own transaction. Reads acquire a pooled RoomSQLiteQuery, walk a Cursor
 * and rebuild entities, turning the isSelected integer into a boolean and the itemPaths string
 * into a list through Converters. The two list queries return LiveData that re-runs whenever its
 * table changes, while the two lookups run on the calling thread and return null when no row
 * matches.
 */
package com.evnovia.pdfscanner.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evnovia.pdfscanner.model.Converters;
import com.evnovia.pdfscanner.model.FileFolder;
import com.evnovia.pdfscanner.model.ModelFilesHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentDao_Impl implements DocumentDao {
  // The database every adapter and query in this class runs against.
  private final RoomDatabase __db;

  // Each adapter holds its SQL statement and reuses it across calls; the deletion and update
  // adapters share one type and differ only in createQuery and bind.
  private final EntityInsertionAdapter<ModelFilesHolder> __insertionAdapterOfModelFilesHolder;

  private final EntityInsertionAdapter<FileFolder> __insertionAdapterOfFileFolder;

  private final EntityDeletionOrUpdateAdapter<ModelFilesHolder> __deletionAdapterOfModelFilesHolder;

  private final EntityDeletionOrUpdateAdapter<FileFolder> __deletionAdapterOfFileFolder;

  private final EntityDeletionOrUpdateAdapter<ModelFilesHolder> __updateAdapterOfModelFilesHolder;

  private final EntityDeletionOrUpdateAdapter<FileFolder> __updateAdapterOfFileFolder;

  public DocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModelFilesHolder = new EntityInsertionAdapter<ModelFilesHolder>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL so SQLite assigns the next rowid, while uid 7 is
        // stored as 7; OR ABORT makes a clash on an existing uid throw instead of replacing.
        // Column order here fixes the bind indexes below.
        return "INSERT OR ABORT INTO `ModelFilesHolder` (`uid`,`fileName`,`fileUri`,`dateModify`,`isSelected`,`pathThumb`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelFilesHolder value) {
        // Index 1 is uid; nullable strings get bindNull instead of bindString, since binding a
        // null string is not allowed.
        stmt.bindLong(1, value.uid);
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getFileUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileUri());
        }
        stmt.bindLong(4, value.getDateModify());
        final int _tmp;
        // SQLite has no boolean type, so isSelected is stored as 1 or 0; reads map any non-zero
        // value back to true.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getPathThumb() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPathThumb());
        }
      }
    };
    this.__insertionAdapterOfFileFolder = new EntityInsertionAdapter<FileFolder>(__db) {
      @Override
      public String createQuery() {
        // Same uid rule as the document insert, but OR REPLACE removes any row with the same uid
        // before inserting, matching the REPLACE strategy declared in DocumentDao.
        return "INSERT OR REPLACE INTO `FileFolder` (`uid`,`folderName`,`pageSize`,`itemPaths`,`dateCreate`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileFolder value) {
        stmt.bindLong(1, value.uid);
        if (value.getFolderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFolderName());
        }
        if (value.getPageSize() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPageSize());
        }
        final String _tmp;
        // The path list is flattened to one string by Converters; a null result is stored as SQL
        // NULL.
        _tmp = Converters.fromArrayList(value.getItemPaths());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getDateCreate());
      }
    };
    this.__deletionAdapterOfModelFilesHolder = new EntityDeletionOrUpdateAdapter<ModelFilesHolder>(__db) {
      @Override
      public String createQuery() {
        // Only uid is bound, so deletion ignores every other field; an object whose uid matches no
        // row deletes nothing.
        return "DELETE FROM `ModelFilesHolder` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelFilesHolder value) {
        stmt.bindLong(1, value.uid);
      }
    };
    this.__deletionAdapterOfFileFolder = new EntityDeletionOrUpdateAdapter<FileFolder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FileFolder` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileFolder value) {
        stmt.bindLong(1, value.uid);
      }
    };
    this.__updateAdapterOfModelFilesHolder = new EntityDeletionOrUpdateAdapter<ModelFilesHolder>(__db) {
      @Override
      public String createQuery() {
        // uid is both set and matched to the same value, so an update rewrites every column of the
        // row with the object's uid and never moves it to another uid; if no row has that uid
        // nothing changes.
        return "UPDATE OR ABORT `ModelFilesHolder` SET `uid` = ?,`fileName` = ?,`fileUri` = ?,`dateModify` = ?,`isSelected` = ?,`pathThumb` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelFilesHolder value) {
        stmt.bindLong(1, value.uid);
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getFileUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileUri());
        }
        stmt.bindLong(4, value.getDateModify());
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getPathThumb() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPathThumb());
        }
        // Parameter 7 is the WHERE uid, bound after the six SET values.
        stmt.bindLong(7, value.uid);
      }
    };
    this.__updateAdapterOfFileFolder = new EntityDeletionOrUpdateAdapter<FileFolder>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `FileFolder` SET `uid` = ?,`folderName` = ?,`pageSize` = ?,`itemPaths` = ?,`dateCreate` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileFolder value) {
        stmt.bindLong(1, value.uid);
        if (value.getFolderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFolderName());
        }
        if (value.getPageSize() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPageSize());
        }
        final String _tmp;
        _tmp = Converters.fromArrayList(value.getItemPaths());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getDateCreate());
        // Parameter 6 is the WHERE uid, bound after the five SET values.
        stmt.bindLong(6, value.uid);
      }
    };
  }

  @Override
  public void insertDocument(final ModelFilesHolder document) {
    // Rejects a call made inside a suspending transaction. endTransaction commits only if
    // setTransactionSuccessful ran first, so an exception from the insert rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR ABORT a duplicate uid throws here, skipping setTransactionSuccessful, so nothing
      // is committed.
      __insertionAdapterOfModelFilesHolder.insert(document);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertFileFolder(final FileFolder fileFolder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For a uid of 0 this is the rowid SQLite assigned, which becomes the folder's uid; for a
      // replaced row it is the uid that was passed in.
      final long _result = __insertionAdapterOfFileFolder.insertAndReturnId(fileFolder);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDocument(final ModelFilesHolder document) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here.
      __deletionAdapterOfModelFilesHolder.handle(document);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFileFolder(final FileFolder fileFolder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFileFolder.handle(fileFolder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDocument(final ModelFilesHolder documentTag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Zero rows updated, when the uid is unknown, still ends in a successful transaction.
      __updateAdapterOfModelFilesHolder.handle(documentTag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFileFolder(final FileFolder documentTag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFileFolder.handle(documentTag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ModelFilesHolder>> getAllDocument() {
    final String _sql = "SELECT * FROM modelfilesholder ORDER BY dateModify DESC";
    // Has no arguments; the statement stays held as long as the Callable lives, because each
    // re-run of the query reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the modelfilesholder table; false means the query is not wrapped in a transaction.
    // While the LiveData is observed, each change to that table runs call again off the main
    // thread and posts a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"modelfilesholder"}, false, new Callable<List<ModelFilesHolder>>() {
      @Override
      public List<ModelFilesHolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name on every run, so a missing column throws rather
          // than reading the wrong field.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
          final int _cursorIndexOfDateModify = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModify");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfPathThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "pathThumb");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<ModelFilesHolder> _result = new ArrayList<ModelFilesHolder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelFilesHolder _item;
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileUri;
            if (_cursor.isNull(_cursorIndexOfFileUri)) {
              _tmpFileUri = null;
            } else {
              _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
            }
            final long _tmpDateModify;
            _tmpDateModify = _cursor.getLong(_cursorIndexOfDateModify);
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            // fileName, fileUri, dateModify and isSelected go through the constructor, while uid
            // and pathThumb are set afterwards; uid is read here with getInt.
            _item = new ModelFilesHolder(_tmpFileName,_tmpFileUri,_tmpDateModify,_tmpIsSelected);
            _item.uid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpPathThumb;
            if (_cursor.isNull(_cursorIndexOfPathThumb)) {
              _tmpPathThumb = null;
            } else {
              _tmpPathThumb = _cursor.getString(_cursorIndexOfPathThumb);
            }
            _item.setPathThumb(_tmpPathThumb);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement is still needed for the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only once the Callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public ModelFilesHolder findDocumentByPath(final String fileUri) {
    final String _sql = "SELECT * FROM modelfilesholder WHERE fileUri LIKE ? LIMIT 1";
    // One argument slot; this statement is released in the finally below together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uri binds SQL NULL, and NULL LIKE anything is never true, so no row matches and the
    // method returns null.
    if (fileUri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileUri);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread, which AppDatabase allows to be the UI thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
      final int _cursorIndexOfDateModify = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModify");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfPathThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "pathThumb");
      final ModelFilesHolder _result;
      // LIMIT 1 with moveToFirst: when several rows match, whichever SQLite returns first is used;
      // when none match, the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpFileUri;
        if (_cursor.isNull(_cursorIndexOfFileUri)) {
          _tmpFileUri = null;
        } else {
          _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
        }
        final long _tmpDateModify;
        _tmpDateModify = _cursor.getLong(_cursorIndexOfDateModify);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _result = new ModelFilesHolder(_tmpFileName,_tmpFileUri,_tmpDateModify,_tmpIsSelected);
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpPathThumb;
        if (_cursor.isNull(_cursorIndexOfPathThumb)) {
          _tmpPathThumb = null;
        } else {
          _tmpPathThumb = _cursor.getString(_cursorIndexOfPathThumb);
        }
        _result.setPathThumb(_tmpPathThumb);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<FileFolder>> getAllFileFolder() {
    final String _sql = "SELECT * FROM filefolder ORDER BY dateCreate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the filefolder table in the same way getAllDocument watches modelfilesholder.
    return __db.getInvalidationTracker().createLiveData(new String[]{"filefolder"}, false, new Callable<List<FileFolder>>() {
      @Override
      public List<FileFolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfPageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "pageSize");
          final int _cursorIndexOfItemPaths = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPaths");
          final int _cursorIndexOfDateCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreate");
          final List<FileFolder> _result = new ArrayList<FileFolder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FileFolder _item;
            _item = new FileFolder();
            // Unlike documents, a folder starts empty and every field, uid included, is filled in
            // afterwards; uid is read as a long.
            _item.uid = _cursor.getLong(_cursorIndexOfUid);
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            _item.setFolderName(_tmpFolderName);
            final String _tmpPageSize;
            if (_cursor.isNull(_cursorIndexOfPageSize)) {
              _tmpPageSize = null;
            } else {
              _tmpPageSize = _cursor.getString(_cursorIndexOfPageSize);
            }
            _item.setPageSize(_tmpPageSize);
            final ArrayList<String> _tmpItemPaths;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfItemPaths)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfItemPaths);
            }
            // Converters rebuilds the path list from the stored string, and is also given the null
            // from a NULL column.
            _tmpItemPaths = Converters.fromString(_tmp);
            _item.setItemPaths(_tmpItemPaths);
            _item.setDateCreate(_cursor.getLong(_cursorIndexOfDateCreate));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public FileFolder findFileFolderByName(final long dateCreate) {
    final String _sql = "SELECT * FROM filefolder WHERE dateCreate LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long is bound as an integer; LIKE compares the text forms, so 42 matches only a row
    // whose dateCreate reads exactly 42.
    _statement.bindLong(_argIndex, dateCreate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfPageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "pageSize");
      final int _cursorIndexOfItemPaths = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPaths");
      final int _cursorIndexOfDateCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreate");
      final FileFolder _result;
      // Returns the first matching folder, or null when none has that dateCreate.
      if(_cursor.moveToFirst()) {
        _result = new FileFolder();
        _result.uid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        _result.setFolderName(_tmpFolderName);
        final String _tmpPageSize;
        if (_cursor.isNull(_cursorIndexOfPageSize)) {
          _tmpPageSize = null;
        } else {
          _tmpPageSize = _cursor.getString(_cursorIndexOfPageSize);
        }
        _result.setPageSize(_tmpPageSize);
        final ArrayList<String> _tmpItemPaths;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfItemPaths)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfItemPaths);
        }
        _tmpItemPaths = Converters.fromString(_tmp);
        _result.setItemPaths(_tmpItemPaths);
        _result.setDateCreate(_cursor.getLong(_cursorIndexOfDateCreate));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here, unlike in the LiveData queries, since this statement serves only this one
      // call.
      _statement.release();
    }
  }

  // Empty, so no converter instance has to be supplied when the database is built; Converters is
  // only called through static methods above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
