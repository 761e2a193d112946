package com.ralvera.typing.master.db;

import android.content.Context;

import com.ralvera.typing.master.db.typedetails.TypingDetailRepository;

import g.h.c.h_2;

public final class TypingRepositoryModule {
    /**
     * Creates a new repository on each call; none is reused.
     */
    public final TypingDetailRepository provideRepository(
            Context context
    ) {
        h_2.d(context, "context");
        return new TypingDetailRepository(context);
    }
}
