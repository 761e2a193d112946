package com.ralvera.typing.master.app;

public final class AppModuleAudioServiceFactory implements d.b.c_2<e.a.g.a_2> {

  /**
   * Calls the module directly, so every presenter receives its own new audio service.
   */
  public static e.a.g.a_2 proxyProvideAudioService(AppModule instance) {
    e.a.g.a_2 audioService = instance.provideAudioService();
    d.b.f_2.e(audioService);
    return audioService;
  }
}
