package com.ralvera.typing.master.app;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppModuleSharedPreferencesFactory implements d.b.c_2<SharedPreferences> {

  /**
   * Each call looks up the typing_preference file again; the component calls this per
   * TypingPreferences.
   */
  public static SharedPreferences proxyProvideSharedPreferences(AppModule instance, Context context) {
    SharedPreferences preferences = instance.provideSharedPreferences(context);
    d.b.f_2.e(preferences);
    return preferences;
  }
}
