/*
 * Helpers for the result screen tests. seed stores results through the app's repository;
 * openDetail starts the detail through the app's own launcher from a host activity, then builds
 * the screen from the recorded intent. rows collects a list's rows in adapter order by scrolling
 * it. The main looper is idled after building a screen and around row reads, so posted layout work
 * has run before views are read.
 */
package com.ralvera.typing.master;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvera.typing.master.app.summary.details.TestSummaryDetailActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Seeds results through the app's repository and opens the result screens with the app's intents. */
abstract class ResultScreens extends AppTestBase {
    /** Adds a result; waits for the clock to tick so results keep their insertion order (by creation time). */
    protected long seed(int type, int percent, int words, int total, long millis, boolean hard) {
        // The arguments are type, percent, completed words, total words, duration in ms and the
        // hard flag.
        long id = repo().addDetail(type, percent, words, total, millis, hard);
        long created = repo().getById(id).getCreatedTimeMillis();
        // Spinning until the clock passes the stored time gives the next seed a strictly later
        // time, so ordering by time never ties.
        while (System.currentTimeMillis() <= created) {
            Thread.onSpinWait();
        }
        return id;
    }

    /** A plain activity to start screens from, as the app's launchers need an activity context. */
    protected Activity host() {
        // Only created, never started or shown; it serves only as the context to start from.
        return Robolectric.buildActivity(Activity.class).create().get();
    }

    protected Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs main-looper work posted during setup, such as list layout, before a test reads the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected TestSummaryDetailActivity openDetail(boolean best, long id, int type, boolean hard) {
        // The launcher's start is only recorded, so open builds the detail from that recorded
        // intent.
        TestSummaryDetailActivity.launcher.start(host(), best, id, type, hard);
        return open(TestSummaryDetailActivity.class, started());
    }

    /**
     * Reads the rows in adapter order as the screen lays them out in its own window: each row when it first shows
     * there, scrolling the list down a screen at a time. A list squeezed off the screen shows no rows.
     */
    protected static <T> List<T> rows(RecyclerView list, Function<View, T> read) {
        shadowOf(Looper.getMainLooper()).idle();
        List<T> rows = new ArrayList<>();
        while (true) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // A row is taken only if it is the next adapter position and visible on screen, so
                // rows seen again after a scroll are skipped and the order is kept.
                if (list.getChildAdapterPosition(row) == rows.size() && row.getGlobalVisibleRect(new Rect())) {
                    rows.add(read.apply(row));
                }
            }
            // A height of zero means the list shows nothing; the loop also stops once the list
            // cannot scroll further down.
            if (list.getHeight() <= 0 || !list.canScrollVertically(1)) {
                break;
            }
            // Scrolling by one list height at a time brings every row into view at least once.
            list.scrollBy(0, list.getHeight());
        }
        // Scrolls back to the top so later reads and clicks start from the first row.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
