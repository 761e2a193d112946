/*
 * Writes the preferences object into an activity's public field, which getPreferences and
 * showRatingDialog require to be non-null.
 */
package com.ralvera.typing.master.app.util.base;

import com.ralvera.typing.master.app.util.TypingPreferences;

public final class SettingsInjector {
  public static void injectPreferences(
      SettingsBaseActivity instance,
      TypingPreferences typingPreference) {
    instance.typingPreference = typingPreference;
  }
}
