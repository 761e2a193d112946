/*
 * Dagger factory that produces a TypingDetailRepository from a TypingRepositoryModule and a
 * Context provider. get() reads the Context and delegates to the static provider method, which
 * DaggerTypingDatabaseComponent also calls directly.
 */
package com.ralvera.typing.master.db;

import android.content.Context;

import com.ralvera.typing.master.db.typedetails.TypingDetailRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


@SuppressWarnings("all")
public final class TypingRepositoryFactory implements Factory<TypingDetailRepository> {
    private final TypingRepositoryModule module;

    private final Provider<Context> contextProvider;

    public TypingRepositoryFactory(TypingRepositoryModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public TypingDetailRepository get() {
        // Pulls the Context from the provider on each call, so every get() yields a new
        // repository.
        return provideTypingDetailRepository(module, contextProvider.get());
    }
    public static TypingDetailRepository provideTypingDetailRepository(
            TypingRepositoryModule module,
            Context context
    ) {
        TypingDetailRepository repository = module.provideRepository(context);
        // Throws NullPointerException with this message if the module returns null, so callers
        // never receive null.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
