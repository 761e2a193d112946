/*
 * Turns AppModule.provideContext into a Factory for Context: get takes the application from its
 * provider and returns that application's context. The component builds this factory with create
 * in initialize, while the static proxy serves direct calls that already hold the application.
 */
package com.ralvera.typing.master.app;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModuleContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<TypingMasterApplication> applicationProvider;

  public AppModuleContextFactory(AppModule module, Provider<TypingMasterApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return proxyProvideContext(module, applicationProvider.get());
  }

  public static AppModuleContextFactory create(AppModule module,
      Provider<TypingMasterApplication> applicationProvider) {
    return new AppModuleContextFactory(module, applicationProvider);
  }

  public static Context proxyProvideContext(AppModule instance, TypingMasterApplication application) {
    Context context = instance.provideContext(application);
    // Rejects a null context with NullPointerException carrying this message.
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
