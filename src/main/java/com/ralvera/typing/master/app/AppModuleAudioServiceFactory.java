/*
 * Wraps AppModule.provideAudioService as a Factory, so each get or proxy call returns a new
 * CompositeDisposable; the component uses only the static proxy, once for each presenter that
 * takes one.
 */
package com.ralvera.typing.master.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

public final class AppModuleAudioServiceFactory implements Factory<CompositeDisposable> {
  private final AppModule module;

  public AppModuleAudioServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return proxyProvideAudioService(module);
  }

  public static CompositeDisposable proxyProvideAudioService(AppModule instance) {
    CompositeDisposable audioService = instance.provideAudioService();
    // Throws NullPointerException with this message if the module returned null.
    Preconditions.checkNotNull(audioService, "Cannot return null from a non-@Nullable @Provides method");
    return audioService;
  }
}
