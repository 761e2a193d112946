/*
 * Reads and writes three values in the given SharedPreferences: a review timestamp that defaults
 * to 0, and music and sound flags that both default to true when never set. The setters use apply,
 * which queues the disk write asynchronously, while later reads through the same instance already
 * see the new value.
 */
package com.ralvera.typing.master.app.util;

import android.content.SharedPreferences;

/** Wraps the [SharedPreferences] reads/writes for the review timestamp and sound settings. */
public final class TypingPreferences {

    private final SharedPreferences preferences;

    public TypingPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final long getReviewTimestamp() {
        return this.preferences.getLong("appReviewTimeStamp", 0L);
    }

    public final boolean isMusicEnabled() {
        return this.preferences.getBoolean("playMusic", true);
    }

    public final boolean isSoundEnabled() {
        return this.preferences.getBoolean("playSound", true);
    }

    public final void setReviewTimestamp(long timestamp) {
        this.preferences.edit().putLong("appReviewTimeStamp", timestamp).apply();
    }

    public final void setMusicEnabled(boolean enabled) {
        this.preferences.edit().putBoolean("playMusic", enabled).apply();
    }

    public final void setSoundEnabled(boolean enabled) {
        this.preferences.edit().putBoolean("playSound", enabled).apply();
    }
}
