/*
 * Checks background music from end to end. Home starts the sound service, and the service's player
 * loops and plays after onCreate and is released on destroy. Music keeps going while any screen is
 * started and stops only when the last started screen stops, and with playMusic off nothing is
 * started or stopped. Robolectric only records a startService call, so the service is built by
 * hand from the recorded intent.
 */
package com.ralvera.typing.master;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import com.ralvera.typing.master.app.home.HomeActivity;
import com.ralvera.typing.master.app.service.BackgroundSoundService;
import com.ralvera.typing.master.app.summary.summarylist.TestSummaryListActivity;
import com.ralvera.typing.master.app.util.sound.BackgroundSoundHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/** Job 9: BackgroundMusicTracker and BackgroundSoundService. */
public class BackgroundMusicTest extends AppTestBase {
    /**
     * Compared with the component class name of each recorded start and stop intent.
     */
    private static final String SERVICE = BackgroundSoundService.class.getName();

    private static String name(Intent intent) {
        // Returns null when nothing was recorded, so a comparison with SERVICE fails as an
        // assertion rather than a NullPointerException.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static MediaPlayer player(BackgroundSoundService service) throws Exception {
        // Reads the helper's player field by reflection; the field is null once the service has
        // been destroyed.
        Field field = BackgroundSoundHelper.class.getDeclaredField("player");
        field.setAccessible(true);
        return (MediaPlayer) field.get(service.backgroundSoundHelper);
    }

    @Test
    public void homeStartsServiceThatLoopsBgToneUntilDestroyed() throws Exception {
        // Only bg_tone is playable, so a player proves that sound was chosen.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + app.getPackageName() + "/" + R.raw.bg_tone), new ShadowMediaPlayer.MediaInfo());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SERVICE, name(started));
        // create runs only onCreate, so the player must already be looping and playing at this
        // point.
        ServiceController<BackgroundSoundService> service =
                Robolectric.buildService(BackgroundSoundService.class, started).create();
        MediaPlayer player = player(service.get());
        assertTrue(player.isLooping());
        assertTrue(player.isPlaying());
        // Stopping the only started screen must stop the service.
        home.pause().stop();
        assertEquals(SERVICE, name(shadowOf(app).getNextStoppedService()));
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState()); // stopped and released
        assertNull(player(service.get()));
    }

    @Test
    public void firstStartedScreenStartsAndLastStoppedScreenStopsMusic() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(SERVICE, name(shadowOf(app).getNextStartedService()));
        // A second screen starts while Home is still started.
        ActivityController<TestSummaryListActivity> summary =
                Robolectric.buildActivity(TestSummaryListActivity.class).setup();
        // Home stops while the summary screen is still started, so the count stays above zero and
        // nothing starts or stops.
        home.pause().stop();
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(app).getNextStoppedService());
        summary.pause().stop();
        // Stopping the last started screen stops the service.
        assertEquals(SERVICE, name(shadowOf(app).getNextStoppedService()));
    }

    @Test
    public void musicOffStartsAndStopsNothing() {
        // commit writes synchronously, so Home reads false when it is created.
        app.getSharedPreferences("typing_preference", 0).edit().putBoolean("playMusic", false).commit();
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(app).getNextStoppedService());
    }
}
