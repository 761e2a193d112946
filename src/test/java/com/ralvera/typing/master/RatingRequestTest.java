/*
 * Checks the rating request that a result detail schedules. It appears exactly two seconds after
 * the detail opens, on the test clock, and is skipped while the stored appReviewTimeStamp is still
 * ahead. Each button closes it and stores the next time to ask: rate opens the store app, or the
 * web store page when only a browser can handle it, and defers six months; later defers six days;
 * no thanks defers six months.
 */
package com.ralvera.typing.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** Job 7: the rating request 2 s after a result detail opens, and what each button stores. */
public class RatingRequestTest extends ResultScreens {

    private SharedPreferences prefs() {
        return app.getSharedPreferences("typing_preference", Context.MODE_PRIVATE);
    }

    /** Opens a detail with the given stored review time and lets the 2 s delay pass. */
    private Dialog ratingAfterDetailOpens(long reviewTime) {
        // Written before the detail opens so the check for whether a request is due sees it.
        prefs().edit().putLong("appReviewTimeStamp", reviewTime).commit();
        // A paragraph result of one minute, 90 percent, opened as not best.
        openDetail(false, seed(1, 90, 40, 45, 60_000, false), 1, false);
        rxClock.advanceTimeBy(2, TimeUnit.SECONDS);
        return ShadowDialog.getLatestDialog();
    }

    /** Asserts the stored review time is now plus the given calendar amount, within a minute. */
    private void assertAskedAgainIn(int field, int amount) {
        Calendar expected = Calendar.getInstance();
        expected.add(field, amount);
        // The 60000 ms delta allows for the expected time being taken after the click stored the
        // real one.
        assertEquals(expected.getTimeInMillis(), prefs().getLong("appReviewTimeStamp", 0), 60_000);
    }

    @Test
    public void ratingDialogAppearsTwoSecondsAfterDetailOpensAndRateOpensTheStore() {
        openDetail(false, seed(1, 90, 40, 45, 60_000, false), 1, false);
        // At 1999 ms nothing shows and one millisecond later the dialog does, which pins the delay
        // at 2000 ms.
        rxClock.advanceTimeBy(1999, TimeUnit.MILLISECONDS);
        assertNull(ShadowDialog.getLatestDialog());
        rxClock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(ViewIds.ratingRateButton).performClick();
        assertEquals(Uri.parse("market://details?id=com.ralvera.typing.master"), started().getData());
        assertAskedAgainIn(Calendar.MONTH, 6);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noRatingDialogWhileReviewTimeIsInTheFuture() {
        // A time one minute ahead is not yet due, so no dialog is created.
        assertNull(ratingAfterDetailOpens(System.currentTimeMillis() + 60_000));
    }

    @Test
    public void rateOpensTheWebStorePageWhenNoStoreAppIsInstalled() {
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.ralvera.typing.master");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent resolves, to a browser, so the store app intent has no handler.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // 0 is a time long past, so the request is due.
        Dialog dialog = ratingAfterDetailOpens(0);
        // With activity checking on, starting an intent no activity handles throws, so rate must
        // fall back to the web page.
        shadowOf(app).checkActivities(true);

        dialog.findViewById(ViewIds.ratingRateButton).performClick();
        assertEquals(web, started().getData());
        assertAskedAgainIn(Calendar.MONTH, 6);
    }

    @Test
    public void laterAsksAgainInSixDaysAndNoThanksInSixMonths() {
        Dialog later = ratingAfterDetailOpens(0);
        later.findViewById(ViewIds.ratingLaterButton).performClick();
        assertFalse(later.isShowing());
        assertAskedAgainIn(Calendar.DAY_OF_MONTH, 6);

        // A second detail opens in the same test; storing 0 again makes the request due again.
        Dialog noThanks = ratingAfterDetailOpens(0);
        noThanks.findViewById(ViewIds.ratingNoThanksButton).performClick();
        assertFalse(noThanks.isShowing());
        assertAskedAgainIn(Calendar.MONTH, 6);
    }
}
