package com.ralvera.typing.master.app;

import com.ralvera.typing.master.db.TypingRepositoryHolder;
import com.ralvera.typing.master.db.typedetails.TypingDetailRepository;

public final class TypingRepositoryFactory implements d.b.c_2<TypingDetailRepository> {

  /**
   * Static entry used by the component; the repository comes from whichever holder the caller
   * supplies.
   */
  public static TypingDetailRepository proxyProvideTypingRepository(
      TypingRepositoryHolder typingDbLibrary) {
    TypingDetailRepository repository = DatabaseModule.provideTypingRepository(typingDbLibrary);
    d.b.f_2.e(repository);
    return repository;
  }

}
