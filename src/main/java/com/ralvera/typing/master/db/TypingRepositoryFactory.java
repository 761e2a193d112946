package com.ralvera.typing.master.db;

import android.content.Context;

import com.ralvera.typing.master.db.typedetails.TypingDetailRepository;

import d.b.c_2;
import d.b.f_2;

@SuppressWarnings("all")
public final class TypingRepositoryFactory implements c_2<TypingDetailRepository> {
    /**
     * Delegates to the module, so every call yields a separate repository over the shared
     * database.
     */
    public static TypingDetailRepository provideTypingDetailRepository(
            TypingRepositoryModule module,
            Context context
    ) {
        TypingDetailRepository repository = module.provideRepository(context);
        f_2.e(repository);
        return repository;
    }
}
