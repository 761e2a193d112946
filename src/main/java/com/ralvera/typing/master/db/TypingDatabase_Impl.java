package com.ralvera.typing.master.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import com.ralvera.typing.master.db.typedetails.TypeDetailDao;
import com.ralvera.typing.master.db.typedetails.TypeDetailDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TypingDatabase_Impl extends TypingDatabase {
    // volatile so that the unlocked read in getTypeDetailDao sees a fully built DAO once another
    // thread has set it.
    private volatile TypeDetailDao _typeDetailDao;

    @Override
    protected InvalidationTracker e() {
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "typing_details");
    }

    @Override
    protected b.p.a.c_2 f(DatabaseConfiguration config) {
        final RoomOpenHelper _openHelper =
                new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
                    @Override
                    public void a(b.p.a.b_2 _db) {
                        // This column list must match the one checked in g below; any drift makes
                        // validation fail when the file is opened.
                        _db.m("CREATE TABLE IF NOT EXISTS `typing_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `testType` INTEGER NOT NULL, `completedPercent` INTEGER NOT NULL, `completedWordCount` INTEGER NOT NULL, `totalWordCount` INTEGER NOT NULL, `testDuration` INTEGER NOT NULL, `isHardLevel` INTEGER NOT NULL, `createdTimeMillis` INTEGER NOT NULL)");
                        _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6e5f04bb49672f687b27362658dc0ae8')");
                    }

                    @Override
                    public void b(b.p.a.b_2 _db) {
                        // Drops the table with all its rows, then runs each callback in g_3 in
                        // list order; a null g_3 skips them.
                        _db.m("DROP TABLE IF EXISTS `typing_details`");
                        if (TypingDatabase_Impl.this.g_3 != null) {
                            int _size = TypingDatabase_Impl.this.g_3.size();
                            for (int _i = 0; _i < _size; _i++) {
                                ((RoomDatabase.Callback) TypingDatabase_Impl.this.g_3.get(_i)).b(_db);
                            }
                        }
                    }

                    @Override
                    protected void c(b.p.a.b_2 _db) {
                        if (TypingDatabase_Impl.this.g_3 != null) {
                            int _size = TypingDatabase_Impl.this.g_3.size();
                            for (int _i = 0; _i < _size; _i++) {
                                ((RoomDatabase.Callback) TypingDatabase_Impl.this.g_3.get(_i)).a(_db);
                            }
                        }
                    }

                    @Override
                    public void d(b.p.a.b_2 _db) {
                        TypingDatabase_Impl.this.a = _db;
                        TypingDatabase_Impl.this.m(_db);
                        if (TypingDatabase_Impl.this.g_3 != null) {
                            int _size = TypingDatabase_Impl.this.g_3.size();
                            for (int _i = 0; _i < _size; _i++) {
                                ((RoomDatabase.Callback) TypingDatabase_Impl.this.g_3.get(_i)).c(_db);
                            }
                        }
                    }

                    @Override
                    public void e(b.p.a.b_2 _db) {
                    }

                    @Override
                    public void f(b.p.a.b_2 _db) {
                        DBUtil.a(_db);
                    }

                    @Override
                    protected RoomOpenHelper.ValidationResult g(b.p.a.b_2 _db) {
                        // Expected shape: id is the only nullable column and the sole primary key;
                        // every other column is a NOT NULL integer.
                        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(8);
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
                        final TableInfo _existingTypingDetails = TableInfo.a(_db, "typing_details");
                        // Any difference from the stored table makes the result invalid, and its
                        // message lists both the expected and found shapes.
                        if (!_infoTypingDetails.equals(_existingTypingDetails)) {
                            return new RoomOpenHelper.ValidationResult(false, "typing_details(com.ralvera.typing.master.db.typingdetail.model.TypeDetail).\n Expected:\n" + _infoTypingDetails + "\n" + " Found:\n" + _existingTypingDetails);
                        }
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "6e5f04bb49672f687b27362658dc0ae8", "b837f1bf1d7ae73f8f0c66323157acb2");
        final b.p.a.c_2.b_2.a_2 _sqliteConfigBuilder = b.p.a.c_2.b_2.a(config.b);
        _sqliteConfigBuilder.c(config.c);
        _sqliteConfigBuilder.b(_openHelper);
        final b.p.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
        final b.p.a.c_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public TypeDetailDao getTypeDetailDao() {
        if (this._typeDetailDao != null) {
            return this._typeDetailDao;
        } else {
            // Checking again under the lock keeps two threads from each creating a DAO, so at most
            // one exists per database object.
            synchronized (this) {
                if(this._typeDetailDao == null) {
                    this._typeDetailDao = new TypeDetailDaoImpl(this);
                }
                return this._typeDetailDao;
            }
        }
    }
}
