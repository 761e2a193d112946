package com.ralvera.typing.master.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ralvera.typing.master.db.typedetails.TypeDetailDao;

import g.h.c.f_2;
import g.h.c.h_2;

/**
 * Room database holding the typing_details table, shared through one static instance.
 */
public abstract class TypingDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion((f_2) null);
    private static TypingDatabase instance;

    /**
     * Null until Companion.getDatabase has stored a database.
     */
    public static final TypingDatabase getInstance() {
        return TypingDatabase.instance;
    }

    public static final void setInstance(TypingDatabase typingDatabase) {
        TypingDatabase.instance = typingDatabase;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(f_2 marker) {
            this();
        }

        public final TypingDatabase getDatabase(Context context) {
            h_2.d(context, "context");
            // The typing_db.db database is built only while no instance is stored; later calls
            // return the stored one.
            if (TypingDatabase.getInstance() == null) {
                synchronized (g.h.c.j.a(TypingDatabase.class)) {
                    RoomDatabase.Builder builder = Room.databaseBuilder(context, TypingDatabase.class, "typing_db.db");
                    builder.e();
                    builder.c();
                    TypingDatabase.setInstance((TypingDatabase) builder.d());
                    g.e_2 unit = g.e_2.a;
                }
            }
            return TypingDatabase.getInstance();
        }
    }

    public abstract TypeDetailDao getTypeDetailDao();
}
