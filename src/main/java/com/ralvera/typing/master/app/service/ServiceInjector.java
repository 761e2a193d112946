/*
 * Writes a given sound helper into a service's public field, the field its onCreate and onDestroy
 * read.
 */
package com.ralvera.typing.master.app.service;

import com.ralvera.typing.master.app.util.sound.BackgroundSoundHelper;

public final class ServiceInjector {
  public static void injectBackgroundSoundHelper(
      BackgroundSoundService instance,
      BackgroundSoundHelper backgroundSoundHelper) {
    instance.backgroundSoundHelper = backgroundSoundHelper;
  }
}
