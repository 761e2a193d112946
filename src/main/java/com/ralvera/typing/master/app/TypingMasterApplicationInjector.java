/*
 * Static setters that write the two public fields of TypingMasterApplication; the component calls
 * both during inject, and they store whatever is passed.
 */
package com.ralvera.typing.master.app;

import com.ralvera.typing.master.app.util.BackgroundMusicTracker;
import dagger.android.DispatchingAndroidInjector;

public final class TypingMasterApplicationInjector {
  public static void injectDispatchingActivityInjector(TypingMasterApplication instance,
      DispatchingAndroidInjector<Object> dispatchingActivityInjector) {
    instance.dispatchingActivityInjector = dispatchingActivityInjector;
  }

  public static void injectLifecycleListener(TypingMasterApplication instance,
      BackgroundMusicTracker lifecycleListener) {
    instance.lifecycleListener = lifecycleListener;
  }
}
