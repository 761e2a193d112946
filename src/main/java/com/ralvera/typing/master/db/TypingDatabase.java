/*
 * Room database for the typing_details table, kept as one instance per process.
 * Companion.getDatabase builds the file typing_db.db on first use and returns that same object on
 * later calls. The concrete subclass Room builds supplies the DAO.
 */
package com.ralvera.typing.master.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ralvera.typing.master.db.typedetails.TypeDetailDao;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class TypingDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion(null);
    /**
     * Marked volatile so that a thread skipping the lock in getDatabase sees a fully built
     * instance published by another thread.
     */
    private static volatile TypingDatabase instance;

    public static final TypingDatabase getInstance() {
        return TypingDatabase.instance;
    }

    public static final void setInstance(TypingDatabase typingDatabase) {
        TypingDatabase.instance = typingDatabase;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TypingDatabase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // This first check runs without the lock, so calls after the database exists return
            // without synchronizing.
            if (TypingDatabase.getInstance() == null) {
                // Locks on the class object, so concurrent first calls build at most one database.
                synchronized (Reflection.getOrCreateKotlinClass(TypingDatabase.class)) {
                    RoomDatabase.Builder builder = Room.databaseBuilder(context, TypingDatabase.class, "typing_db.db");
                    // If the stored schema version differs and no migration is registered, Room
                    // drops and recreates the tables, and saved results are lost.
                    builder.fallbackToDestructiveMigration();
                    // Makes the DAO's assertNotMainThread checks pass on the UI thread.
                    builder.allowMainThreadQueries();
                    // A second check inside the lock: a thread that waited while another thread
                    // built the database keeps that instance instead of building a second one.
                    if (TypingDatabase.getInstance() == null) {
                        TypingDatabase.setInstance((TypingDatabase) builder.build());
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            return TypingDatabase.getInstance();
        }
    }

    public abstract TypeDetailDao getTypeDetailDao();
}
