/*
 * Wraps the shared TypingDatabase's DAO for saving, reading and deleting test result rows. The
 * constructor fetches the single database instance. Each method checks that it is non-null, then
 * forwards to the DAO taken from that database, which is created once per database and reused.
 * Every call runs on the caller's thread.
 */
package com.ralvera.typing.master.db.typedetails;

import android.content.Context;

import com.ralvera.typing.master.db.TypingDatabase;
import com.ralvera.typing.master.db.typedetails.model.TypeDetail;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TypingDetailRepository {
    /**
     * Set in the constructor from the process-wide instance, so every repository shares the same
     * database object.
     */
    private TypingDatabase database;

    public TypingDetailRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.database = TypingDatabase.Companion.getDatabase(context);
    }

    public final void deleteDetail(TypeDetail typeDetail) {
        Intrinsics.checkNotNullParameter(typeDetail, "typeDetail");
        TypingDatabase typingDatabase = this.database;
        // Throws NullPointerException if no database is held; the same guard opens every method.
        Intrinsics.checkNotNull(typingDatabase);
        // Removes the row whose id equals typeDetail's id; a TypeDetail without an id removes
        // nothing.
        typingDatabase.getTypeDetailDao().delete(typeDetail);
    }

    public final List<TypeDetail> getAll() {
        TypingDatabase typingDatabase = this.database;
        Intrinsics.checkNotNull(typingDatabase);
        // Rows come back oldest first by createdTimeMillis.
        return typingDatabase.getTypeDetailDao().getAll();
    }

    public final List<TypeDetail> getByTestType(int testType) {
        TypingDatabase typingDatabase = this.database;
        Intrinsics.checkNotNull(typingDatabase);
        return typingDatabase.getTypeDetailDao().getByTestType(testType);
    }

    public final TypeDetail getById(long id) {
        TypingDatabase typingDatabase = this.database;
        Intrinsics.checkNotNull(typingDatabase);
        // Returns null when no row has this id.
        return typingDatabase.getTypeDetailDao().getById(id);
    }

    public final long addDetail(int testType, int completedPercent, int completedWordCount, int totalWordCount, long testDuration, boolean isHardLevel) {
        TypingDatabase typingDatabase = this.database;
        Intrinsics.checkNotNull(typingDatabase);
        TypeDetailDao typeDetailDao = typingDatabase.getTypeDetailDao();
        TypeDetail typeDetail = new TypeDetail(testType, completedPercent, completedWordCount, totalWordCount, testDuration, isHardLevel);
        // Returns the row id SQLite assigned or reused, which can later be passed to getById.
        long insert = typeDetailDao.insert(typeDetail);
        return insert;
    }
}
