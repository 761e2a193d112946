/*
 * Supplies TypingDetailRepository instances; each call constructs a new one, and each attaches to
 * the shared TypingDatabase.
 */
package com.ralvera.typing.master.db;

import android.content.Context;

import com.ralvera.typing.master.db.typedetails.TypingDetailRepository;
import kotlin.jvm.internal.Intrinsics;


public final class TypingRepositoryModule {
    public final TypingDetailRepository provideRepository(
            Context context
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new TypingDetailRepository(context);
    }
}
