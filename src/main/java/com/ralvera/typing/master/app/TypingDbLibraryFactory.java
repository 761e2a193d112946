package com.ralvera.typing.master.app;

import android.content.Context;

import com.ralvera.typing.master.db.TypingRepositoryHolder;

public final class TypingDbLibraryFactory implements d.b.c_2<TypingRepositoryHolder> {

  /**
   * Static entry used by the component; DatabaseModule makes a new holder on every call.
   */
  public static TypingRepositoryHolder proxyProvideTypingDbLibrary(Context context) {
    TypingRepositoryHolder typingDbLibrary = DatabaseModule.provideTypingDbLibrary(context);
    d.b.f_2.e(typingDbLibrary);
    return typingDbLibrary;
  }

}
