package com.ralvera.typing.master.app.util.sound;

import android.content.Context;

import d.b.c_2;

/**
 * Each get call returns a new helper built from the context the provider supplies.
 */
public final class BackgroundSoundHelperFactory implements c_2<BackgroundSoundHelper> {
  private final f.a.a_2<Context> contextProvider;

  public BackgroundSoundHelperFactory(f.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BackgroundSoundHelper get() {
    return newInstance(contextProvider.get());
  }

  public static BackgroundSoundHelperFactory create(f.a.a_2<Context> contextProvider) {
    return new BackgroundSoundHelperFactory(contextProvider);
  }

  /**
   * Static form of get for callers that already hold a Context.
   */
  public static BackgroundSoundHelper newInstance(Context context) {
    return new BackgroundSoundHelper(context);
  }
}
