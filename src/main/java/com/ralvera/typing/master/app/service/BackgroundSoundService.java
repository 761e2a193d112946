/*
 * Keeps background music looping for as long as the service runs. onCreate injects the helper and
 * starts playback, and onDestroy stops it. Nothing binds to the service, so plain start and stop
 * intents control it.
 */
package com.ralvera.typing.master.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ralvera.typing.master.app.util.sound.BackgroundSoundHelper;
import dagger.android.AndroidInjection;
import kotlin.jvm.internal.Intrinsics;


public final class BackgroundSoundService extends Service {
  /**
   * Set by injection at the start of onCreate; onCreate and onDestroy both throw if it is still
   * null when they read it.
   */
  public BackgroundSoundHelper backgroundSoundHelper;

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null refuses binding, so startService and stopService are the only way to control
    // this service.
    return null;
  }

  @Override
  public void onCreate() {
    AndroidInjection.inject(this);
    super.onCreate();
    BackgroundSoundHelper backgroundSoundHelper = this.backgroundSoundHelper;
    if (backgroundSoundHelper != null) {
      backgroundSoundHelper.start();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("backgroundSoundHelper");
      throw null;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    BackgroundSoundHelper backgroundSoundHelper = this.backgroundSoundHelper;
    if (backgroundSoundHelper != null) {
      backgroundSoundHelper.stop();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("backgroundSoundHelper");
      throw null;
    }
  }
}
