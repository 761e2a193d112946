/*
 * Exposes DatabaseModule.provideTypingRepository as a Factory: get takes a holder from the given
 * provider and returns the repository it contains. The component skips the provider path and calls
 * the static proxy with a holder it has just built.
 */
package com.ralvera.typing.master.app;

import com.ralvera.typing.master.db.TypingRepositoryHolder;
import com.ralvera.typing.master.db.typedetails.TypingDetailRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TypingRepositoryFactory implements Factory<TypingDetailRepository> {
  private final Provider<TypingRepositoryHolder> typingDbLibraryProvider;

  public TypingRepositoryFactory(Provider<TypingRepositoryHolder> typingDbLibraryProvider) {
    this.typingDbLibraryProvider = typingDbLibraryProvider;
  }

  @Override
  public TypingDetailRepository get() {
    return proxyProvideTypingRepository(typingDbLibraryProvider.get());
  }

  public static TypingDetailRepository proxyProvideTypingRepository(
      TypingRepositoryHolder typingDbLibrary) {
    TypingDetailRepository repository = DatabaseModule.provideTypingRepository(typingDbLibrary);
    // A null repository from the holder ends here with NullPointerException.
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

}
