/*
 * Implements TypingDatabaseComponent by pairing a TypingRepositoryModule with a Context. The
 * Builder collects the Context, and build() creates the component. Each getTypeDetailRepository
 * call goes through TypingRepositoryFactory and returns a new repository.
 */
package com.ralvera.typing.master.db;

import android.content.Context;

import com.ralvera.typing.master.db.typedetails.TypingDetailRepository;
import dagger.internal.Preconditions;


public final class DaggerTypingDatabaseComponent implements TypingDatabaseComponent {
    private final Context context;
    private final TypingRepositoryModule repositoryModule;

    private static final class Builder implements TypingDatabaseComponent.ComponentBuilder {
        private Context context;

        private Builder() {
        }

        public TypingDatabaseComponent build() {
            // Throws IllegalStateException if withContext was never called, so a built component
            // always holds a Context.
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            return new DaggerTypingDatabaseComponent(new TypingRepositoryModule(), this.context);
        }

        public TypingDatabaseComponent.ComponentBuilder withContext(Context context) {
            setContext(context);
            return this;
        }

        public Builder setContext(Context context) {
            // Rejects a null Context when it is set, before build() is ever reached.
            Preconditions.checkNotNull(context);
            this.context = context;
            return this;
        }
    }

    public static TypingDatabaseComponent.ComponentBuilder builder() {
        return new Builder();
    }

    private DaggerTypingDatabaseComponent(TypingRepositoryModule repositoryModule, Context context) {
        this.repositoryModule = repositoryModule;
        this.context = context;
    }

    @Override
    public TypingDetailRepository getTypeDetailRepository() {
        // Nothing is cached here: each call constructs a new TypingDetailRepository, and every one
        // of them attaches to the single TypingDatabase instance.
        return TypingRepositoryFactory.provideTypingDetailRepository(this.repositoryModule, this.context);
    }
}
