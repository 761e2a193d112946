/*
 * Room-backed TypeDetailDao that maps TypeDetail objects to and from rows of typing_details.
 * Writes go through two prepared-statement adapters built in the constructor, and each write runs
 * inside a transaction. Reads acquire a pooled RoomSQLiteQuery, bind parameters, walk the cursor
 * and rebuild TypeDetail objects column by column. Every method calls assertNotMainThread before
 * touching the database. Every read closes its cursor and releases its statement in a finally
 * block.
 */
package com.ralvera.typing.master.db.typedetails;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvera.typing.master.db.typedetails.model.TypeDetail;

import java.util.ArrayList;
import java.util.List;

public final class TypeDetailDaoImpl implements TypeDetailDao {
    /**
     * Database whose connection every query and write in this class uses.
     */
    private final RoomDatabase __db;
    /**
     * Deletion adapter keyed on id only, built once per DAO.
     */
    private final EntityDeletionOrUpdateAdapter<TypeDetail> __deletionAdapterOfTypeDetail;
    private final EntityInsertionAdapter<TypeDetail> __insertionAdapterOfTypeDetail;


    public TypeDetailDaoImpl(RoomDatabase __db2) {
        this.__db = __db2;
        // Insertion adapter: the INSERT is compiled once and rebound for each entity.
        this.__insertionAdapterOfTypeDetail = new EntityInsertionAdapter<TypeDetail>(__db2) {
            public String createQuery() {
                // OR REPLACE means a row whose id already exists is deleted and rewritten instead
                // of failing on the primary key.
                return "INSERT OR REPLACE INTO `typing_details` (`id`,`testType`,`completedPercent`,`completedWordCount`,`totalWordCount`,`testDuration`,`isHardLevel`,`createdTimeMillis`) VALUES (?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, TypeDetail value) {
                // A null id binds NULL, so SQLite assigns the next AUTOINCREMENT id; a non-null id
                // targets that exact row.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().longValue());
                }
                // Parameters 2 to 8 follow the column order of the INSERT; int fields widen to
                // long for bindLong.
                statement.bindLong(2, (long) value.getTestType());
                statement.bindLong(3, (long) value.getCompletedPercent());
                statement.bindLong(4, (long) value.getCompletedWordCount());
                statement.bindLong(5, (long) value.getTotalWordCount());
                statement.bindLong(6, value.getTestDuration());
                // Booleans are stored as 1 or 0, matching the != 0 test used when rows are read
                // back.
                statement.bindLong(7, value.isHardLevel() ? 1 : 0);
                statement.bindLong(8, value.getCreatedTimeMillis());
            }
        };
        this.__deletionAdapterOfTypeDetail = new EntityDeletionOrUpdateAdapter<TypeDetail>(__db2) {
            public String createQuery() {
                // Deletes by primary key only; the other fields of the passed TypeDetail are
                // ignored.
                return "DELETE FROM `typing_details` WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, TypeDetail value) {
                // A null id binds NULL, and since id = NULL is never true in SQL, such a delete
                // removes no row.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().longValue());
                }
            }
        };
    }

    @Override
    public TypeDetail getById(long id) {
        // Pooled query with one bind slot, filled with the id on the next line.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM typing_details where id = ?", 1);
        _statement.bindLong(1, id);
        // TypingDatabase enables allowMainThreadQueries, so this check does not reject calls made
        // on the main thread.
        this.__db.assertNotMainThread();
        // Stays null when no row has the given id, so callers must handle a null result.
        TypeDetail _result = null;
        // false means the cursor is not copied into memory first; null means no cancellation
        // signal.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indices are looked up by name once, so mapping does not depend on the column
            // order of SELECT *. A missing column throws IllegalArgumentException.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTestType = CursorUtil.getColumnIndexOrThrow(_cursor, "testType");
            int _cursorIndexOfCompletedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "completedPercent");
            int _cursorIndexOfCompletedWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "completedWordCount");
            int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
            int _cursorIndexOfTestDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "testDuration");
            int _cursorIndexOfIsHardLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "isHardLevel");
            int _cursorIndexOfCreatedTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeMillis");
            // id is the primary key, so at most one row matches and only the first row is read.
            if (_cursor.moveToFirst()) {
                Long _tmpId = null;
                // id is the only nullable column, so it alone is checked for NULL before reading.
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                int _tmpTestType = _cursor.getInt(_cursorIndexOfTestType);
                int _tmpCompletedPercent = _cursor.getInt(_cursorIndexOfCompletedPercent);
                int _tmpCompletedWordCount = _cursor.getInt(_cursorIndexOfCompletedWordCount);
                int _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
                long _tmpTestDuration = _cursor.getLong(_cursorIndexOfTestDuration);
                // A stored 1 becomes true and a stored 0 becomes false.
                boolean _tmpIsHardLevel = _cursor.getInt(_cursorIndexOfIsHardLevel) != 0;
                _result = new TypeDetail(_tmpId, _tmpTestType, _tmpCompletedPercent, _tmpCompletedWordCount, _tmpTotalWordCount, _tmpTestDuration, _tmpIsHardLevel, _cursor.getLong(_cursorIndexOfCreatedTimeMillis));
            }
            // For example, getById(7) returns null when there is no row 7.
            return _result;
        } finally {
            // The cursor is closed and the statement returned to the pool even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(TypeDetail typeDetail) {
        // setTransactionSuccessful() is reached only if the insert does not throw; endTransaction() in the finally block always runs.
        this.__db.assertNotMainThread();
        // If setTransactionSuccessful is never reached, endTransaction rolls back, so an insert
        // that throws leaves no row.
        this.__db.beginTransaction();
        try {
            // Returns the rowid, which equals id because id is the INTEGER PRIMARY KEY. With a
            // null id this is the newly assigned value, for example 5 when the largest id ever
            // used was 4.
            long _result = this.__insertionAdapterOfTypeDetail.insertAndReturnId(typeDetail);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(TypeDetail typeDetail) {
        // As in insert, setTransactionSuccessful() runs only if the delete does not throw, and endTransaction() always runs.
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // The affected-row count from handle is discarded, so deleting an id that does not
            // exist is silent.
            this.__deletionAdapterOfTypeDetail.handle(typeDetail);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<TypeDetail> getAll() {
        // Oldest first by createdTimeMillis; rows with equal times come back in no guaranteed
        // order.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM typing_details ORDER BY createdTimeMillis ASC", 0);
        this.__db.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTestType = CursorUtil.getColumnIndexOrThrow(_cursor, "testType");
            int _cursorIndexOfCompletedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "completedPercent");
            int _cursorIndexOfCompletedWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "completedWordCount");
            int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
            int _cursorIndexOfTestDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "testDuration");
            int _cursorIndexOfIsHardLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "isHardLevel");
            int _cursorIndexOfCreatedTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeMillis");
            // Presized from the row count; an empty table yields an empty list rather than null.
            List<TypeDetail> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row exactly once.
            while (_cursor.moveToNext()) {
                Long _tmpId = null;
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                int _tmpTestType = _cursor.getInt(_cursorIndexOfTestType);
                int _tmpCompletedPercent = _cursor.getInt(_cursorIndexOfCompletedPercent);
                int _tmpCompletedWordCount = _cursor.getInt(_cursorIndexOfCompletedWordCount);
                int _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
                long _tmpTestDuration = _cursor.getLong(_cursorIndexOfTestDuration);
                boolean _tmpIsHardLevel = _cursor.getInt(_cursorIndexOfIsHardLevel) != 0;
                // Each row becomes a new TypeDetail, with a NULL id mapped to a null Long.
                _result.add(new TypeDetail(_tmpId, _tmpTestType, _tmpCompletedPercent, _tmpCompletedWordCount, _tmpTotalWordCount, _tmpTestDuration, _tmpIsHardLevel, _cursor.getLong(_cursorIndexOfCreatedTimeMillis)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TypeDetail> getByTestType(int testType) {
        // Filters on the bound test type and orders oldest first; a type with no rows yields an
        // empty list.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM typing_details where testType = ? ORDER BY createdTimeMillis ASC", 1);
        _statement.bindLong(1, (long) testType);
        this.__db.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTestType = CursorUtil.getColumnIndexOrThrow(_cursor, "testType");
            int _cursorIndexOfCompletedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "completedPercent");
            int _cursorIndexOfCompletedWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "completedWordCount");
            int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
            int _cursorIndexOfTestDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "testDuration");
            int _cursorIndexOfIsHardLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "isHardLevel");
            int _cursorIndexOfCreatedTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeMillis");
            // Same mapping as getAll, applied only to the rows of the requested test type.
            List<TypeDetail> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Long _tmpId = null;
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                int _tmpTestType = _cursor.getInt(_cursorIndexOfTestType);
                int _tmpCompletedPercent = _cursor.getInt(_cursorIndexOfCompletedPercent);
                int _tmpCompletedWordCount = _cursor.getInt(_cursorIndexOfCompletedWordCount);
                int _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
                long _tmpTestDuration = _cursor.getLong(_cursorIndexOfTestDuration);
                boolean _tmpIsHardLevel = _cursor.getInt(_cursorIndexOfIsHardLevel) != 0;
                _result.add(new TypeDetail(_tmpId, _tmpTestType, _tmpCompletedPercent, _tmpCompletedWordCount, _tmpTotalWordCount, _tmpTestDuration, _tmpIsHardLevel, _cursor.getLong(_cursorIndexOfCreatedTimeMillis)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
