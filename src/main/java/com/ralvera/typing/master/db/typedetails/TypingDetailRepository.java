package com.ralvera.typing.master.db.typedetails;

import android.content.Context;

import com.ralvera.typing.master.db.TypingDatabase;
import com.ralvera.typing.master.db.typedetails.model.TypeDetail;

import g.h.c.h_2;

import java.util.List;

/**
 * Thin wrapper over the DAO; every call blocks until the DAO returns.
 */
public final class TypingDetailRepository {
    private TypingDatabase database;

    public TypingDetailRepository(Context context) {
        h_2.d(context, "context");
        // The database is fetched once here, and every method afterwards uses that same object.
        this.database = TypingDatabase.Companion.getDatabase(context);
    }

    public final void deleteDetail(TypeDetail typeDetail) {
        h_2.d(typeDetail, "typeDetail");
        TypingDatabase typingDatabase = this.database;
        h_2.b(typingDatabase);
        typingDatabase.getTypeDetailDao().delete(typeDetail);
    }

    public final List<TypeDetail> getAll() {
        TypingDatabase typingDatabase = this.database;
        h_2.b(typingDatabase);
        return typingDatabase.getTypeDetailDao().getAll();
    }

    public final List<TypeDetail> getByTestType(int testType) {
        TypingDatabase typingDatabase = this.database;
        h_2.b(typingDatabase);
        return typingDatabase.getTypeDetailDao().getByTestType(testType);
    }

    public final TypeDetail getById(long id) {
        TypingDatabase typingDatabase = this.database;
        h_2.b(typingDatabase);
        return typingDatabase.getTypeDetailDao().getById(id);
    }

    /**
     * Uses the TypeDetail constructor that takes no id, then returns whatever the DAO insert
     * reports.
     */
    public final long addDetail(int testType, int completedPercent, int completedWordCount, int totalWordCount, long testDuration, boolean isHardLevel) {
        TypingDatabase typingDatabase = this.database;
        h_2.b(typingDatabase);
        TypeDetailDao typeDetailDao = typingDatabase.getTypeDetailDao();
        TypeDetail typeDetail = new TypeDetail(testType, completedPercent, completedWordCount, totalWordCount, testDuration, isHardLevel);
        long insert = typeDetailDao.insert(typeDetail);
        return insert;
    }
}
