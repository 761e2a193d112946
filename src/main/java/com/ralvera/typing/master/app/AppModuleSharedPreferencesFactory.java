/*
 * Supplies SharedPreferences through a Factory: get fetches a Context from its provider and passes
 * it to AppModule, which opens the private file. The component calls the static proxy instead,
 * with a context from its own provideContext.
 */
package com.ralvera.typing.master.app;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModuleSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModuleSharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return proxyProvideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferences proxyProvideSharedPreferences(AppModule instance, Context context) {
    SharedPreferences preferences = instance.provideSharedPreferences(context);
    // A null result stops here with NullPointerException.
    Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
