/*
 * Wraps DatabaseModule.provideTypingDbLibrary as a Factory: get asks the context provider each
 * time and builds a new holder from that context. The component instead calls the static proxy
 * directly with its own context.
 */
package com.ralvera.typing.master.app;

import android.content.Context;

import com.ralvera.typing.master.db.TypingRepositoryHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TypingDbLibraryFactory implements Factory<TypingRepositoryHolder> {
  private final Provider<Context> contextProvider;

  public TypingDbLibraryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TypingRepositoryHolder get() {
    return proxyProvideTypingDbLibrary(contextProvider.get());
  }

  public static TypingRepositoryHolder proxyProvideTypingDbLibrary(Context context) {
    TypingRepositoryHolder typingDbLibrary = DatabaseModule.provideTypingDbLibrary(context);
    // Throws NullPointerException with this message on a null holder.
    Preconditions.checkNotNull(typingDbLibrary, "Cannot return null from a non-@Nullable @Provides method");
    return typingDbLibrary;
  }

}
