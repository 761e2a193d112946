/*
 * Checks the result detail screen against stored results. The rows are built from a result's type,
 * level, counts and time, and the chart plots the completed percent of every result of the same
 * type. The best animation and the background follow the open flag and the level. Share and back
 * are checked, along with the failure for an unknown type. Every screen is opened through the
 * app's launcher from results seeded in the repository.
 */
package com.ralvera.typing.master;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.ralvera.typing.master.app.summary.details.TestSummaryDetailActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Job 6: the result detail screen (rows, chart, best animation, background, share, back). */
public class SummaryDetailTest extends ResultScreens {

    /** Rows as "title: value". */
    private static List<String> shown(TestSummaryDetailActivity detail) {
        // Each row is read as title and value, in the order the list shows them.
        return rows((RecyclerView) detail.findViewById(R.id.testSummaryDetailRecycleSummaryList), row ->
                text(row, R.id.layoutSummaryDetailTextTitle) + ": " + text(row, R.id.layoutSummaryDetailTextValue));
    }

    private static int background(TestSummaryDetailActivity detail) {
        // The shadow reports which drawable resource the background was created from.
        return shadowOf(detail.findViewById(R.id.testSummaryDetailBackground).getBackground()).getCreatedFromResId();
    }

    @Test
    public void userOpensAResultAndSeesItsRowsThenGoesBack() {
        // The duration row for type 1 reads 1 minute from the type, while the stored 125000 ms
        // shows as 02 min : 05 secs.
        long id = seed(1, 90, 40, 45, 125_000, false);
        TestSummaryDetailActivity detail = openDetail(false, id, 1, false);

        // Formats the stored creation time with the same pattern the screen uses, so the expected
        // date matches to the minute.
        String date = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
                .format(repo().getById(id).getCreatedTimeMillis());
        assertEquals(asList("Test Type: Paragraph", "Duration: 1 minute", "Completed: 90 %", "Total words: 45",
                "Word count: 40", "Duration: 02 min : 05 secs", "Date/Time: " + date), shown(detail));

        detail.findViewById(R.id.testSummaryDetailBackButton).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void typeAndDurationRowsFollowTheTestTypeAndLevelRowOnlyWhenHard() {
        // Type 2 shows two minutes, and a hard result puts a Level: Hard row third; for type 3 not
        // hard there is no level row, so Completed moves up to third.
        assertEquals(asList("Test Type: Paragraph", "Duration: 2 minutes", "Level: Hard"),
                shown(openDetail(false, seed(2, 50, 20, 30, 60_000, true), 2, true)).subList(0, 3));
        assertEquals(asList("Test Type: Word Drop", "Duration: 1 minute", "Completed: 50 %"),
                shown(openDetail(false, seed(3, 50, 20, 30, 60_000, false), 3, false)).subList(0, 3));
        assertEquals(asList("Test Type: Word Drop", "Duration: 2 minutes", "Level: Hard"),
                shown(openDetail(false, seed(4, 50, 20, 30, 60_000, true), 4, true)).subList(0, 3));
    }

    @Test
    public void chartPlotsCompletedPercentOfEveryResultOfThatType() {
        // Three type-2 results and one type-1 result: the chart keeps only type 2, in creation
        // order, giving 50, 70 and 60 at x 0, 1 and 2, even though the second one is opened.
        seed(2, 50, 20, 30, 120_000, false);
        long id = seed(2, 70, 21, 30, 120_000, true);
        seed(1, 99, 22, 30, 60_000, false);
        seed(2, 60, 23, 30, 120_000, false);
        TestSummaryDetailActivity detail = openDetail(false, id, 2, true);

        List<String> points = new ArrayList<>();
        for (Entry e : ((LineChart) detail.findViewById(R.id.testSummaryDetailGraphView)).getData().getDataSets().get(0).getValues()) {
            points.add(e.getX() + "," + e.getY());
        }
        assertEquals(asList("0.0,50.0", "1.0,70.0", "2.0,60.0"), points);
    }

    @Test
    public void bestAnimationShowsWhenOpenedAsBestAndBackgroundFollowsLevel() {
        // Opened as best and hard, the animation is visible and the background red; opened as not
        // best and not hard, the animation is gone and the background green.
        TestSummaryDetailActivity best = openDetail(true, seed(3, 90, 40, 45, 60_000, true), 3, true);
        assertEquals(View.VISIBLE, best.findViewById(R.id.testSummaryDetailLottieBest).getVisibility());
        assertEquals(R.drawable.main_background_red, background(best));

        TestSummaryDetailActivity normal = openDetail(false, seed(3, 80, 30, 45, 60_000, false), 3, false);
        assertEquals(View.GONE, normal.findViewById(R.id.testSummaryDetailLottieBest).getVisibility());
        assertEquals(R.drawable.main_background_green, background(normal));
    }

    @Test
    public void shareSendsAChooserWithTheShareText() {
        TestSummaryDetailActivity detail = openDetail(false, seed(1, 90, 40, 45, 60_000, false), 1, false);
        detail.findViewById(R.id.testSummaryDetailShareButton).performClick();

        Intent chooser = started();
        // Share wraps the send intent in a chooser titled Share, carrying plain text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Practise typing with this app: https://play.google.com/store/apps/details?id=com.ralvera.typing.master",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storedResultWithUnknownTypeFailsToOpen() {
        // Type 5 is stored but matches no test type, so the presenter throws while the screen
        // opens.
        long id = seed(5, 90, 40, 45, 60_000, false);
        RuntimeException error = assertThrows(RuntimeException.class, () -> openDetail(false, id, 5, false));
        assertEquals("TestSummaryDetailPresenter - Invalid test type", error.getMessage());
    }
}
