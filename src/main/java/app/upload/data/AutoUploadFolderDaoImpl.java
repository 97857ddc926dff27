/*
 * Maps AutoUploadFolder rows to AutoUploadFolderEntity objects and back through Room. A shared
 * insertion adapter writes entities, hand-read cursors rebuild them, and a precompiled shared
 * statement runs the bulk timestamp update. The insert, select and count methods return RxJava
 * Singles whose work waits until subscription, while updateLastCheckTime runs at once on the
 * calling thread. Each write runs in a transaction that is marked successful only after the
 * statement completes, so a thrown error rolls the write back. Every method uses the single
 * RoomDatabase passed to the constructor.
 */
package app.upload.data;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AutoUploadFolderDaoImpl implements AutoUploadFolderDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<AutoUploadFolderEntity> insertionAdapter;

    private final SharedSQLiteStatement deleteStatement;

    private final SharedSQLiteStatement updateLastCheckTimeStatement;

    private final SharedSQLiteStatement updateActiveStatement;

    public AutoUploadFolderDaoImpl(RoomDatabase database) {
        this.database = database;

        // On a conflict with an existing row, the REPLACE clause deletes that row and writes the
        // new one. Reinserting a folder therefore overwrites its name, flag and check time instead
        // of failing.
        this.insertionAdapter = new EntityInsertionAdapter<AutoUploadFolderEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AutoUploadFolder` (`bucket_id`,`name`,`is_active`,`last_check_time`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AutoUploadFolderEntity albumFolder) {
                statement.bindLong(1, albumFolder.getBucketId());
                // A null name is written as SQL NULL, and getActiveFolders reads it back as null.
                if (albumFolder.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, albumFolder.getName());
                }
                // The selected flag is stored as 1 or 0 in is_active, and getActiveFolders turns
                // any non-zero value back into true.
                statement.bindLong(3, albumFolder.isSelected() ? 1 : 0);
                statement.bindLong(4, albumFolder.getTimestamp());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM AutoUploadFolder WHERE bucket_id = ?";
            }
        };
        // There is no WHERE clause, so the one bound timestamp is written to last_check_time in
        // every row of the table.
        this.updateLastCheckTimeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE AutoUploadFolder SET last_check_time = ?";
            }
        };
        this.updateActiveStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE AutoUploadFolder SET is_active = ? WHERE bucket_id = ?";
            }
        };
    }

    @Override
    public Single<List<Long>> insertFolders(final List<AutoUploadFolderEntity> folders) {
        // Nothing touches the database until the returned Single is subscribed.
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                database.beginTransaction();
                try {
                    // Row IDs come back in input order. If any insert throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls back the whole
                    // batch, so the Single errors with nothing written.
                    List<Long> insertionResult = insertionAdapter.insertAndReturnIdsList(folders);
                    database.setTransactionSuccessful();
                    return insertionResult;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Long> insertFolder(final AutoUploadFolderEntity folder) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                database.beginTransaction();
                try {
                    // Single-row form of insertFolders: it emits the one row ID, or errors with
                    // the insert rolled back.
                    long insertionResult = insertionAdapter.insertAndReturnId(folder);
                    database.setTransactionSuccessful();
                    return insertionResult;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<List<AutoUploadFolderEntity>> getActiveFolders(boolean active) {
        // The query is acquired and bound once, when this method is called, not on each
        // subscription, so the active flag cannot change afterwards. For example, true binds 1 and
        // false binds 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AutoUploadFolder WHERE is_active = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, active ? 1 : 0);
        // RxRoom.createSingle calls the Callable only when subscribed, and each subscription
        // reruns the same bound query.
        return RxRoom.createSingle(new Callable<List<AutoUploadFolderEntity>>() {
            @Override
            public List<AutoUploadFolderEntity> call() {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfBucketId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bucket_id");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
                    final int _cursorIndexOfLastCheckTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_check_time");
                    // The list is presized from the row count; when no row matches, the Single
                    // emits an empty list rather than an error.
                    final List<AutoUploadFolderEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AutoUploadFolderEntity _item;
                        final long _tmpBucketId;
                        _tmpBucketId = _cursor.getLong(_cursorIndexOfBucketId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        // Bucket ID and name go through the constructor, while the flag and
                        // timestamp are set afterwards, matching the four columns bound by the
                        // insert adapter.
                        _item = new AutoUploadFolderEntity(_tmpBucketId, _tmpName);
                        _item.setSelected(_cursor.getInt(_cursorIndexOfIsActive) != 0);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfLastCheckTime);
                        _item.setTimestamp(_tmpTimestamp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Every run of this Callable shares one statement. It is therefore returned to Room's
            // pool only when the Callable itself is garbage-collected, not in the finally block
            // above.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<Integer> countActiveFolders(boolean active) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(bucket_id) FROM AutoUploadFolder WHERE is_active = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, active ? 1 : 0);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    // A SQL COUNT returns one non-null row even when no folder matches, giving 0,
                    // so in practice the count itself is emitted. The null branches would turn a
                    // missing row or a NULL value into an EmptyResultSetException on the Single.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
    public void updateLastCheckTime(long timestamp) {
        // Unlike the other methods here, this one writes immediately on the caller's thread.
        // Room's check fails if it is called inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = updateLastCheckTimeStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The shared statement is handed back only after the transaction ends, even when the
            // update throws, so the next caller can acquire it.
            updateLastCheckTimeStatement.release(_stmt);
        }
    }

    // No type converters are needed because every column is bound and read as a long or a string.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

}
