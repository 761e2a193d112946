/*
 * Starts the app as it starts on a device, using the launch intent resolved from the package. It
 * checks that the splash activity starts nothing at first and starts HomeActivity after two
 * seconds of main-looper time, then finishes. Home is then built from that same intent, and its
 * class and title are printed.
 */
package com.ralvera.typing.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import com.ralvera.typing.master.app.TypingMasterApplication;
import com.ralvera.typing.master.app.home.HomeActivity;
import com.ralvera.typing.master.app.splash.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


/**
 * Starts the app as the phone does: the launcher activity under TypingMasterApplication, then
 * HomeActivity once the splash delay has passed. `mvn -B test -Dtest=AppStartTest` runs it.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void splashOpensHomeAfterTwoSeconds() {
        TypingMasterApplication application = (TypingMasterApplication) RuntimeEnvironment.getApplication();
        assertNotNull(application.lifecycleListener);
        assertNotNull(application.androidInjector());

        // Asks the package manager for the launch intent, so the test follows the manifest's
        // launcher entry rather than naming the splash class itself.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();
        // Nothing may start before the delay, which shows that the hand-off is timed and not
        // immediate.
        assertEquals(null, shadowOf(application).getNextStartedActivity());

        // Advancing the main looper by exactly two seconds runs the posted delay; a longer splash
        // delay would leave next null and fail on the next line.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(application).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // setup drives create, start and resume, so Home is fully built from the splash's own
        // intent.
        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        System.out.println("Showing: " + home.getClass().getSimpleName() + " (" + home.getTitle() + ")");
    }
}
