/*
 * Base for the Robolectric tests. Before each test, Rx computation work goes to a shared
 * TestScheduler, io and main-thread work run at once on the calling thread, and the music
 * tracker's static screen count is reset to zero. After each test, the Rx plugins are restored and
 * the database singleton is closed and dropped, so the next test starts with no stored results.
 * Subclasses advance rxClock to fire delays and use the helpers to reach stored results and to
 * check the hand-off to the summary screen.
 */
package com.ralvera.typing.master;

import com.ralvera.typing.master.app.util.BackgroundMusicTracker;
import com.ralvera.typing.master.db.TypingDatabase;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ralvera.typing.master.app.summary.details.TestSummaryDetailActivity;
import com.ralvera.typing.master.db.TypingRepositoryHolder;
import com.ralvera.typing.master.db.typedetails.TypingDetailRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test in the app's own host with Rx delays on a test clock, the main-thread and io work
 * run at once, and a fresh database and screen count.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Computation delays move only when a test calls advanceTimeBy, and their actions run on the
     * thread that advances the clock.
     */
    protected final TestScheduler rxClock = new TestScheduler();
    protected final Application app = RuntimeEnvironment.getApplication();

    /** The stored results, through the app's own repository. */
    protected TypingDetailRepository repo() {
        // Builds a new holder on each call, so no repository instance is kept between tests.
        return new TypingRepositoryHolder(app).getTypeDetailRepository();
    }

    @Before
    public void setUpHost() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> rxClock);
        // With trampoline, io and main-thread work run inline, so a subscription finishes before
        // the call that started it returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The count is static and would otherwise carry over from the previous test; reflection is
        // used to reach it.
        Field activeCount = BackgroundMusicTracker.class.getDeclaredField("activeCount");
        activeCount.setAccessible(true);
        activeCount.setInt(null, 0);
    }

    @After
    public void tearDownHost() {
        // Resetting keeps the handlers set here from leaking into the next test class.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // The instance is null when no test opened the database, so there is nothing to close.
        if (TypingDatabase.getInstance() != null) {
            TypingDatabase.getInstance().close();
            TypingDatabase.setInstance(null);
        }
    }

    /** From here on, main-thread Rx work waits for the main looper, as on the phone. */
    protected static void rxMainOnLooper() {
        // Main-thread work is then queued on the looper and only runs when a test idles it;
        // assertSummaryOpensOnMainThread needs this first.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    /**
     * Fires the 2 s summary delay on another thread, as the computation pool does on the phone: the best detail
     * of result id opens only once the main looper runs, and the finished screen closes.
     */
    protected void assertSummaryOpensOnMainThread(Activity screen, long id, int type, boolean hard) throws InterruptedException {
        // Advancing the clock on another thread runs the delayed action there, as a pool thread
        // would; join waits for it to finish.
        Thread computation = new Thread(() -> rxClock.advanceTimeBy(2, TimeUnit.SECONDS));
        computation.start();
        computation.join();
        // Nothing has started yet, which shows that the start was posted to the main thread rather
        // than run on the computation thread.
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertOpensBestDetail(shadowOf(app).getNextStartedActivity(), id, type, hard);
        assertTrue(screen.isFinishing());
    }

    /** The started intent opens the detail of result id as best, with its type and level. */
    protected static void assertOpensBestDetail(Intent next, long id, int type, boolean hard) {
        assertEquals(TestSummaryDetailActivity.class.getName(), next.getComponent().getClassName());
        // Each default is the opposite of the expected value, so a missing extra fails the check;
        // for example, isHardLevel defaults to !hard.
        assertEquals(true, next.getBooleanExtra("isBest", false));
        assertEquals(id, next.getLongExtra("testId", -1));
        assertEquals(type, next.getIntExtra("testType", -1));
        assertEquals(hard, next.getBooleanExtra("isHardLevel", !hard));
    }
}
