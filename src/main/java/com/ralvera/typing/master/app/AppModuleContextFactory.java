package com.ralvera.typing.master.app;

import android.content.Context;

/**
 * Resolves the application from applicationProvider on each get, then delegates to the static
 * proxy.
 */
public final class AppModuleContextFactory implements d.b.c_2<Context> {
  private final AppModule module;

  private final f.a.a_2<TypingMasterApplication> applicationProvider;

  public AppModuleContextFactory(AppModule module, f.a.a_2<TypingMasterApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return proxyProvideContext(module, applicationProvider.get());
  }

  public static AppModuleContextFactory create(AppModule module,
      f.a.a_2<TypingMasterApplication> applicationProvider) {
    return new AppModuleContextFactory(module, applicationProvider);
  }

  /**
   * Used both by get and by the component's own provideContext, so both paths share one lookup.
   */
  public static Context proxyProvideContext(AppModule instance, TypingMasterApplication application) {
    Context context = instance.provideContext(application);
    d.b.f_2.e(context);
    return context;
  }
}
