/*
 * Room implementation of TypingDatabase for schema version 2 with the single table typing_details.
 * createOpenHelper wraps a delegate that creates, drops, opens and validates that table, and at
 * each step it runs any registered RoomDatabase callbacks. Room invokes these steps when the file
 * is opened. clearAllTables empties the table. getTypeDetailDao lazily creates one shared
 * TypeDetailDaoImpl bound to this database.
 */
package com.ralvera.typing.master.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ralvera.typing.master.db.typedetails.TypeDetailDao;
import com.ralvera.typing.master.db.typedetails.TypeDetailDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TypingDatabase_Impl extends TypingDatabase {
    // Created on the first getTypeDetailDao call; volatile so the unlocked read there sees a fully
    // constructed DAO.
    private volatile TypeDetailDao _typeDetailDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no views or shadow tables, so both maps stay empty and only typing_details is
        // tracked for change notifications.
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "typing_details");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final RoomOpenHelper _openHelper =
                new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db) {
                        // This column list must match the one checked in onValidateSchema below; any drift makes
                        // validation fail when the file is opened.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `typing_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `testType` INTEGER NOT NULL, `completedPercent` INTEGER NOT NULL, `completedWordCount` INTEGER NOT NULL, `totalWordCount` INTEGER NOT NULL, `testDuration` INTEGER NOT NULL, `isHardLevel` INTEGER NOT NULL, `createdTimeMillis` INTEGER NOT NULL)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // room_master_table keeps one row with the fixed id 42. INSERT OR REPLACE
                        // overwrites that row, so creating the tables again never adds a second
                        // row.
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6e5f04bb49672f687b27362658dc0ae8')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase _db) {
                        // Drops the table with all its rows, then runs each callback in mCallbacks in
                        // list order; a null mCallbacks skips them.
                        _db.execSQL("DROP TABLE IF EXISTS `typing_details`");
                        if (TypingDatabase_Impl.this.mCallbacks != null) {
                            int _size = TypingDatabase_Impl.this.mCallbacks.size();
                            for (int _i = 0; _i < _size; _i++) {
                                ((RoomDatabase.Callback) TypingDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                            }
                        }
                    }

                    @Override
                    protected void onCreate(SupportSQLiteDatabase _db) {
                        if (TypingDatabase_Impl.this.mCallbacks != null) {
                            int _size = TypingDatabase_Impl.this.mCallbacks.size();
                            for (int _i = 0; _i < _size; _i++) {
                                ((RoomDatabase.Callback) TypingDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase _db) {
                        // mDatabase is set before the invalidation tracker starts, so both the
                        // tracker and the callbacks work against the open connection.
                        TypingDatabase_Impl.this.mDatabase = _db;
                        TypingDatabase_Impl.this.internalInitInvalidationTracker(_db);
                        if (TypingDatabase_Impl.this.mCallbacks != null) {
                            int _size = TypingDatabase_Impl.this.mCallbacks.size();
                            for (int _i = 0; _i < _size; _i++) {
                                ((RoomDatabase.Callback) TypingDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                            }
                        }
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase _db) {
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase _db) {
                        // Removes leftover full-text-search sync triggers; this schema defines no
                        // FTS tables, so usually there is nothing to drop.
                        DBUtil.dropFtsSyncTriggers(_db);
                    }

                    @Override
                    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                        // Builds the expected shape of typing_details: eight columns, no foreign
                        // keys and no indices.
                        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(8);
                        // Arguments are name, type, notNull, primary key position and default
                        // value. id is nullable and holds key position 1. Every other column is
                        // NOT NULL with position 0, meaning it is not part of the key.
                        _columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                        _columns.put("testType", new TableInfo.Column("testType", "INTEGER", true, 0, null, 1));
                        _columns.put("completedPercent", new TableInfo.Column("completedPercent", "INTEGER", true, 0, null, 1));
                        _columns.put("completedWordCount", new TableInfo.Column("completedWordCount", "INTEGER", true, 0, null, 1));
                        _columns.put("totalWordCount", new TableInfo.Column("totalWordCount", "INTEGER", true, 0, null, 1));
                        _columns.put("testDuration", new TableInfo.Column("testDuration", "INTEGER", true, 0, null, 1));
                        _columns.put("isHardLevel", new TableInfo.Column("isHardLevel", "INTEGER", true, 0, null, 1));
                        _columns.put("createdTimeMillis", new TableInfo.Column("createdTimeMillis", "INTEGER", true, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTypingDetails = new TableInfo("typing_details", _columns, _foreignKeys, _indices);
                        // Reads the live definition of the table from the open file for
                        // comparison.
                        final TableInfo _existingTypingDetails = TableInfo.read(_db, "typing_details");
                        // Any difference fails validation, and the message lists the expected and
                        // found definitions. For example, if testDuration were nullable in the
                        // file, the two TableInfo objects would differ and opening would fail.
                        if (!_infoTypingDetails.equals(_existingTypingDetails)) {
                            return new RoomOpenHelper.ValidationResult(false, "typing_details(com.ralvera.typing.master.db.typedetails.model.TypeDetail).\n Expected:\n" + _infoTypingDetails + "\n" + " Found:\n" + _existingTypingDetails);
                        }
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "6e5f04bb49672f687b27362658dc0ae8", "b837f1bf1d7ae73f8f0c66323157acb2");
        // Installs the RoomOpenHelper as the SQLite open callback, using the context, file name
        // and helper factory from Room's configuration.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openHelper);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Deletes every row but keeps the table and its schema.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `typing_details`");
    }

    @Override
    public TypeDetailDao getTypeDetailDao() {
        // Fast path without locking once the DAO exists.
        if (this._typeDetailDao != null) {
            return this._typeDetailDao;
        } else {
            synchronized (this) {
                // Rechecked under the lock, so two threads racing on the first call still share
                // one DAO.
                if(this._typeDetailDao == null) {
                    this._typeDetailDao = new TypeDetailDaoImpl(this);
                }
                return this._typeDetailDao;
            }
        }
    }
}
