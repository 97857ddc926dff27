/*
 * Persists ContentUpload records in the ContentUpload table through Room, keyed by media_id.
 * Writes go through an insertion adapter, two delete-or-update adapters and precompiled
 * statements, each run inside its own transaction, which rolls back if the statement throws. Reads
 * by status build an IN list sized to the caller's array. The list and count reads run immediately
 * and return plain values, while observeContentsByStatuses wraps the same query in a LiveData that
 * Room reruns when the table changes. Every DAO method except the LiveData one runs synchronously
 * on the calling thread and calls Room's check against running inside a suspending transaction.
 */
package app.upload.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentUploadDaoImpl implements ContentUploadDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<ContentUpload> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<ContentUpload> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<ContentUpload> updateAdapter;

    private final SharedSQLiteStatement deleteAutoStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public ContentUploadDaoImpl(RoomDatabase database) {
        this.database = database;

        // A row whose key already exists is deleted and rewritten with these twelve values.
        // Reinserting a ContentUpload therefore resets every column, including progress, status
        // and retry_count, to the object's current values.
        this.insertionAdapter = new EntityInsertionAdapter<ContentUpload>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ContentUpload` (`media_id`,`name`,`bucket_id`,`size`,`date_taken`,`type`,`mime_type`,`progress`,`is_auto`,`status`,`retry_count`,`error`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContentUpload contentUpload) {
                // media_id is taken from getId(), and the read methods pass the same column back
                // into the ContentUpload constructor.
                statement.bindLong(1, contentUpload.getId());
                // name, mime_type and error are the three nullable text columns: a null becomes
                // SQL NULL and is read back as null.
                if (contentUpload.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, contentUpload.getName());
                }
                statement.bindLong(3, contentUpload.getBucketId());
                statement.bindLong(4, contentUpload.getSize());
                statement.bindLong(5, contentUpload.getDateTaken());
                statement.bindLong(6, contentUpload.getType());
                if (contentUpload.getMimeType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, contentUpload.getMimeType());
                }
                statement.bindLong(8, contentUpload.getProgress());
                // is_auto is stored as 1 or 0, and the read methods turn any non-zero value back
                // into true.
                statement.bindLong(9, contentUpload.isAuto() ? 1 : 0);
                statement.bindLong(10, contentUpload.getStatus());
                statement.bindLong(11, contentUpload.getRetryCount());
                if (contentUpload.getError() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, contentUpload.getError());
                }
            }
        };
        // Only getId() is bound, so deletion matches on media_id alone; the object's other fields
        // need not agree with the stored row.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ContentUpload>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ContentUpload` WHERE `media_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContentUpload autoUploadContent) {
                statement.bindLong(1, autoUploadContent.getId());
            }
        };
        // Thirteen values are bound: the first twelve overwrite every column, and the thirteenth
        // selects the row by the same getId(), so this adapter never changes a row's key. OR
        // REPLACE makes a unique-constraint clash delete the clashing row instead of aborting the
        // update.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ContentUpload>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `ContentUpload` SET `media_id` = ?,`name` = ?,`bucket_id` = ?,`size` = ?,`date_taken` = ?,`type` = ?,`mime_type` = ?,`progress` = ?,`is_auto` = ?,`status` = ?,`retry_count` = ?,`error` = ? WHERE `media_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContentUpload autoUploadContent) {
                statement.bindLong(1, autoUploadContent.getId());
                if (autoUploadContent.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, autoUploadContent.getName());
                }
                statement.bindLong(3, autoUploadContent.getBucketId());
                statement.bindLong(4, autoUploadContent.getSize());
                statement.bindLong(5, autoUploadContent.getDateTaken());
                statement.bindLong(6, autoUploadContent.getType());
                if (autoUploadContent.getMimeType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, autoUploadContent.getMimeType());
                }
                statement.bindLong(8, autoUploadContent.getProgress());
                statement.bindLong(9, autoUploadContent.isAuto() ? 1 : 0);
                statement.bindLong(10, autoUploadContent.getStatus());
                statement.bindLong(11, autoUploadContent.getRetryCount());
                if (autoUploadContent.getError() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, autoUploadContent.getError());
                }
                // Must stay in step with parameter 1. A ContentUpload whose media_id is not stored
                // updates nothing, and the caller gets 0.
                statement.bindLong(13, autoUploadContent.getId());
            }
        };
        // deleteAutoUploads binds the flag as 1 or 0, so one call clears either every automatic
        // row or every manual row.
        this.deleteAutoStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ContentUpload WHERE is_auto = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ContentUpload";
            }
        };
    }

    @Override
    public List<Long> insertContents(final List<ContentUpload> uploads) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Row IDs come back in input order. If any insert throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back the batch, so nothing is inserted.
            List<Long> result = insertionAdapter.insertAndReturnIdsList(uploads);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAutoUploads(boolean isAuto) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteAutoStatement.acquire();
        int _argIndex = 1;
        // For example, true binds 1 and removes rows with is_auto 1, while false removes rows with
        // is_auto 0.
        _stmt.bindLong(_argIndex, isAuto ? 1 : 0);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released after endTransaction, even if the delete throws, so the
            // shared statement is free for the next call.
            deleteAutoStatement.release(_stmt);
        }
    }

    @Override
    public int updateContent(final ContentUpload content) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int result = 0;
            // handle returns the number of rows changed: 1 when the media_id exists and 0 when it
            // does not.
            result += updateAdapter.handle(content);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteContent(final ContentUpload content) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter's row count is discarded, so a media_id with no stored row passes
            // without notice.
            deletionAdapter.handle(content);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Empties the table in one statement. The write invalidates the ContentUpload table,
            // so any active LiveData from observeContentsByStatuses reruns its query.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<ContentUpload> getContentsByStatuses(Integer[] queryStatus) {
        StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        // Rows come back with the oldest date_taken first.
        _stringBuilder.append("SELECT * FROM ContentUpload");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE status IN (");
        // queryStatus.length sizes the placeholder list, so a null array throws
        // NullPointerException before any SQL runs. For example, with {1, 3} the SQL ends in IN
        // (?,?), and 1 and 3 are bound at indexes 1 and 2.
        final int _inputSize = queryStatus.length;
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ORDER BY date_taken ASC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : queryStatus) {
            // A null element binds SQL NULL, and status IN (NULL) is never true, so that slot
            // matches no row.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        database.assertNotSuspendingTransaction();
        // The query runs here on the calling thread, unlike the deferred Callable in
        // observeContentsByStatuses.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBucketId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bucket_id");
            final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfDateTaken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMimeType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
            final int _cursorIndexOfProgress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfIsAuto = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_auto");
            final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfRetryCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
            final int _cursorIndexOfError = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "error");
            final List<ContentUpload> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ContentUpload _item_1;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                // The ContentUpload is built from media_id alone, and each of the other eleven
                // columns is applied through its own setter.
                _item_1 = new ContentUpload(_tmpId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item_1.setName(_tmpName);
                final long _tmpBucketId;
                _tmpBucketId = _cursor.getLong(_cursorIndexOfBucketId);
                _item_1.setBucketId(_tmpBucketId);
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                _item_1.setSize(_tmpSize);
                final long _tmpDateTaken;
                _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
                _item_1.setDateTaken(_tmpDateTaken);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item_1.setType(_tmpType);
                final String _tmpMimeType;
                if (_cursor.isNull(_cursorIndexOfMimeType)) {
                    _tmpMimeType = null;
                } else {
                    _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
                }
                _item_1.setMimeType(_tmpMimeType);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                _item_1.setProgress(_tmpProgress);
                final boolean _tmpAuto;
                _tmpAuto = _cursor.getInt(_cursorIndexOfIsAuto) != 0;
                _item_1.setAuto(_tmpAuto);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item_1.setStatus(_tmpStatus);
                final int _tmpRetryCount;
                _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                _item_1.setRetryCount(_tmpRetryCount);
                final String _tmpError;
                if (_cursor.isNull(_cursorIndexOfError)) {
                    _tmpError = null;
                } else {
                    _tmpError = _cursor.getString(_cursorIndexOfError);
                }
                _item_1.setError(_tmpError);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            // This statement serves a single run, so it is released here. The observing variant
            // keeps its statement until its Callable is finalized.
            _statement.release();
        }
    }

    @Override
    public LiveData<List<ContentUpload>> observeContentsByStatuses(Integer[] queryStatus) {
        StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM ContentUpload");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE status IN (");
        final int _inputSize = queryStatus.length;
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        // Rows are grouped by status in ascending order, with the oldest date_taken first within
        // each status, unlike the date-only order of getContentsByStatuses.
        _stringBuilder.append("        ORDER BY status ASC, date_taken ASC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : queryStatus) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        // Room reruns the Callable whenever a write touches the ContentUpload table while the
        // LiveData is observed. The statuses bound above stay fixed, so a different filter needs a
        // new call.
        return database.getInvalidationTracker().createLiveData(new String[]{"ContentUpload"}, false, new Callable<List<ContentUpload>>() {
            @Override
            public List<ContentUpload> call() {
                // This runs on Room's query executor rather than the caller's thread. The cursor
                // is closed after each run, while the statement is kept for the next one.
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBucketId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bucket_id");
                    final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfDateTaken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfMimeType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
                    final int _cursorIndexOfProgress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfIsAuto = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_auto");
                    final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfRetryCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
                    final int _cursorIndexOfError = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "error");
                    final List<ContentUpload> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ContentUpload _item_1;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item_1 = new ContentUpload(_tmpId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item_1.setName(_tmpName);
                        final long _tmpBucketId;
                        _tmpBucketId = _cursor.getLong(_cursorIndexOfBucketId);
                        _item_1.setBucketId(_tmpBucketId);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        _item_1.setSize(_tmpSize);
                        final long _tmpDateTaken;
                        _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
                        _item_1.setDateTaken(_tmpDateTaken);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item_1.setType(_tmpType);
                        final String _tmpMimeType;
                        if (_cursor.isNull(_cursorIndexOfMimeType)) {
                            _tmpMimeType = null;
                        } else {
                            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
                        }
                        _item_1.setMimeType(_tmpMimeType);
                        final int _tmpProgress;
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        _item_1.setProgress(_tmpProgress);
                        final boolean _tmpAuto;
                        _tmpAuto = _cursor.getInt(_cursorIndexOfIsAuto) != 0;
                        _item_1.setAuto(_tmpAuto);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item_1.setStatus(_tmpStatus);
                        final int _tmpRetryCount;
                        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                        _item_1.setRetryCount(_tmpRetryCount);
                        final String _tmpError;
                        if (_cursor.isNull(_cursorIndexOfError)) {
                            _tmpError = null;
                        } else {
                            _tmpError = _cursor.getString(_cursorIndexOfError);
                        }
                        _item_1.setError(_tmpError);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is released only when the Callable is garbage-collected, because every
            // invalidation reruns the same bound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public int countByStatuses(Integer[] queryStatus) {
        StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        // For example, with {2} the SQL is this prefix followed by ?) and 2 bound at index 1.
        _stringBuilder.append("SELECT COUNT(media_id) FROM ContentUpload WHERE status IN (");
        final int _inputSize = queryStatus.length;
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : queryStatus) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // COUNT yields one row, so the count is returned, and it is 0 when nothing matches.
            // The else branch handles a cursor with no row by returning 0, where
            // countActiveFolders would throw instead.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int updateContents(final List<ContentUpload> contents) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int result = 0;
            // handleMultiple sums the rows changed across the list; for example, three objects of
            // which two are stored give 2. With one transaction for the whole list, a thrown error
            // leaves every row as it was.
            result += updateAdapter.handleMultiple(contents);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByBucketIds(Long[] bucketIds) {
        database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM ContentUpload WHERE bucket_id IN (");
        final int _inputSize = bucketIds.length;
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled on each call because the placeholder count depends on
        // bucketIds.length. A null array throws at .length before anything is compiled.
        SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : bucketIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                // The Long is unboxed for binding, and a null element binds SQL NULL, which no
                // bucket_id matches under IN.
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // The list is empty because every column maps to a long, an int, a boolean stored as 0 or 1,
    // or a string.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

}
