package com.ralvera.typing.master.db;

import android.content.Context;

import com.ralvera.typing.master.db.typedetails.TypingDetailRepository;

import g.h.c.h_2;

/**
 * Builds one component per holder from the given context.
 */
public final class TypingRepositoryHolder {

    private final Context context;
    private final TypingDatabaseComponent component;

    public TypingRepositoryHolder(Context context) {
        h_2.d(context, "context");
        this.context = context;

        TypingDatabaseComponent.ComponentBuilder builder = DaggerTypingDatabaseComponent.builder();
        builder.withContext(context);
        g.e_2 unit = g.e_2.a;
        this.component = builder.build();
    }

    /**
     * Returns a new repository on every call; callers that want one instance should keep the
     * result.
     */
    public final TypingDetailRepository getTypeDetailRepository() {
        return this.component.getTypeDetailRepository();
    }
}
