/*
 * Builds sound helpers for dependency injection. get asks the context provider for a Context on
 * every call and returns a new helper, so nothing is cached here.
 */
package com.ralvera.typing.master.app.util.sound;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class BackgroundSoundHelperFactory implements Factory<BackgroundSoundHelper> {
  private final Provider<Context> contextProvider;

  public BackgroundSoundHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BackgroundSoundHelper get() {
    return newInstance(contextProvider.get());
  }

  public static BackgroundSoundHelperFactory create(Provider<Context> contextProvider) {
    return new BackgroundSoundHelperFactory(contextProvider);
  }

  /**
   * Same construction as get, for callers that already hold a Context.
   */
  public static BackgroundSoundHelper newInstance(Context context) {
    return new BackgroundSoundHelper(context);
  }
}
