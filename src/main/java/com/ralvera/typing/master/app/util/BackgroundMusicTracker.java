/*
 * Starts the background sound service when the first activity becomes visible and stops it when
 * the last one stops, by counting onActivityStarted and onActivityStopped calls. Both directions
 * are gated on the music preference as it reads at that moment. The other lifecycle callbacks do
 * nothing.
 */
package com.ralvera.typing.master.app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvera.typing.master.app.service.BackgroundSoundService;

/**
 * Tracks the number of started [Activity]s and starts/stops [BackgroundSoundService] based on the
 * music preference.
 */
public final class BackgroundMusicTracker implements Application.ActivityLifecycleCallbacks {

    private final Context context;
    private final TypingPreferences preferences;
    /**
     * Static, so every instance of this tracker shares the same count.
     */
    private static int activeCount;

    public BackgroundMusicTracker(Context context, TypingPreferences typingPreferences) {
        this.context = context;
        this.preferences = typingPreferences;
    }

    /**
     * Does nothing when music is disabled, while the callers still keep the count.
     */
    private final void toggleBackgroundService(boolean start) {
        if (this.preferences.isMusicEnabled()) {
            if (start) {
                this.context.startService(new Intent(this.context, BackgroundSoundService.class));
            } else {
                this.context.stopService(new Intent(this.context, BackgroundSoundService.class));
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the 0 to 1 transition starts the service. Moving between activities keeps the count
        // above zero, because the new activity starts before the old one stops.
        if (activeCount == 0) {
            toggleBackgroundService(true);
        }
        activeCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activeCount--;
        if (activeCount == 0) {
            toggleBackgroundService(false);
        }
    }
}
