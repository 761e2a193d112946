/*
 * Builds a new TypingRepositoryHolder from a context and extracts its type-detail repository; each
 * provideTypingDbLibrary call makes a separate holder.
 */
package com.ralvera.typing.master.app;

import android.content.Context;

import com.ralvera.typing.master.db.TypingRepositoryHolder;
import com.ralvera.typing.master.db.typedetails.TypingDetailRepository;

public abstract class DatabaseModule {

    public static TypingRepositoryHolder provideTypingDbLibrary(Context context) {
        return new TypingRepositoryHolder(context);
    }

    public static TypingDetailRepository provideTypingRepository(TypingRepositoryHolder typingDbLibrary) {
        return typingDbLibrary.getTypeDetailRepository();
    }
}
