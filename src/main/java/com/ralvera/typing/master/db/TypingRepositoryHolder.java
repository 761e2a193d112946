/*
 * Builds one TypingDatabaseComponent from a Context at construction and hands out repositories
 * from it.
 */
package com.ralvera.typing.master.db;

import android.content.Context;

import com.ralvera.typing.master.db.typedetails.TypingDetailRepository;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;


public final class TypingRepositoryHolder {

    private final Context context;
    private final TypingDatabaseComponent component;

    public TypingRepositoryHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        TypingDatabaseComponent.ComponentBuilder builder = DaggerTypingDatabaseComponent.builder();
        builder.withContext(context);
        Unit unit = Unit.INSTANCE;
        // build() succeeds only because withContext ran first; without it the builder throws.
        this.component = builder.build();
    }

    public final TypingDetailRepository getTypeDetailRepository() {
        // Each call returns a new TypingDetailRepository backed by the shared database.
        return this.component.getTypeDetailRepository();
    }
}
