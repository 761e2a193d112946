/*
 * Drives the summary list screen against results put in the store by seed. The expected rows read
 * seed's arguments as test type, percent, completed words, total words, duration in ms and hard
 * level. Each test launches the screen with openList and compares whole lists of row strings built
 * by shown. Selection mode is toggled by the imageSummarySort view, whose drawable tells which
 * mode is on. Deletions are checked both on screen and through repo().
 */
package com.ralvera.typing.master;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvera.typing.master.app.summary.summarylist.TestSummaryListActivity;
import com.ralvera.typing.master.db.typedetails.model.TypeDetail;

import org.junit.Test;

import java.util.List;
import java.util.function.Function;

/** Job 5: the summary list (groups, best mark, empty state, selection mode, opening a detail). */
public class SummaryListTest extends ResultScreens {

    /**
     * Goes through the activity's own Companion.start and opens the intent that started() then
     * returns, rather than an intent built here.
     */
    private TestSummaryListActivity openList() {
        TestSummaryListActivity.Companion.start(host());
        return open(TestSummaryListActivity.class, started());
    }

    private static List<View> rows(TestSummaryListActivity list) {
        return rows(list, row -> row);
    }

    private static <T> List<T> rows(TestSummaryListActivity list, Function<View, T> read) {
        return rows((RecyclerView) list.findViewById(R.id.testSummaryListRecycleSummaryList), read);
    }

    /** Titles as their text; results as "title, value", with " *" when marked best and " [ ]" when the box shows. */
    private static List<String> shown(TestSummaryListActivity list) {
        // Title rows are bare TextViews. The box marker reflects visibility only, so a checked and
        // an unchecked box both print " [ ]".
        return rows(list, row -> row instanceof TextView ? ((TextView) row).getText().toString()
                : text(row, R.id.summaryListTextTitle) + ", " + text(row, R.id.summaryListTextValue)
                + (row.findViewById(R.id.summaryListBestContainer).getVisibility() == View.VISIBLE ? " *" : "")
                + (row.findViewById(R.id.summaryListDeleteCheck).getVisibility() == View.VISIBLE ? " [ ]" : ""));
    }

    /**
     * Reads the resource id the drawable was created from: ic_done while in selection mode,
     * ic_swipe_delete otherwise.
     */
    private static int sortIcon(TestSummaryListActivity list) {
        return shadowOf(((ImageView) list.findViewById(R.id.imageSummarySort)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void userOpensSummaryAndTapsAResultToOpenItsDetail() {
        long id = seed(3, 90, 40, 45, 60_000, true);
        TestSummaryListActivity list = openList();
        assertEquals(asList("Word Drop - Hard / 1 min", "Words count - 40, 90% completed *"), shown(list));

        // Row 0 is the group title, so row 1 is the seeded result.
        rows(list).get(1).performClick();
        Intent detail = started();
        assertOpensBestDetail(detail, id, 3, true);
    }

    @Test
    public void groupsComeInFixedOrderAndBestIsHighestPercentThenWordCount() {
        // Results are seeded out of order. The expected list still shows a fixed group order,
        // while results within a group keep their seeding order.
        seed(2, 50, 20, 30, 120_000, false);
        seed(1, 60, 21, 30, 60_000, true);
        seed(4, 70, 22, 30, 120_000, false);
        // Among the hard 1 min Word Drop results, 95% beats 90%. Of the two at 95%, the one with
        // 35 words beats the one with 30, so only it is starred.
        seed(3, 90, 40, 50, 60_000, true);
        seed(3, 95, 30, 50, 60_000, true);
        seed(3, 95, 35, 50, 60_000, true);
        seed(3, 80, 23, 30, 60_000, false);
        seed(4, 75, 24, 30, 120_000, true);
        seed(1, 65, 25, 30, 60_000, false);
        seed(2, 55, 26, 30, 120_000, true);

        assertEquals(asList(
                "Word Drop - Hard / 1 min", "Words count - 40, 90% completed",
                "Words count - 30, 95% completed", "Words count - 35, 95% completed *",
                "Word Drop - 1 min", "Words count - 23, 80% completed *",
                "Word Drop - Hard / 2 mins", "Words count - 24, 75% completed *",
                "Word Drop - 2 mins", "Words count - 22, 70% completed *",
                "Paragraph - Hard / 1 min", "Words count - 21, 60% completed *",
                "Paragraph - 1 min", "Words count - 25, 65% completed *",
                "Paragraph - Hard / 2 mins", "Words count - 26, 55% completed *",
                "Paragraph - 2 mins", "Words count - 20, 50% completed *"), shown(openList()));
    }

    @Test
    public void noResultsShowsTheEmptyStateText() {
        // With nothing seeded, the list is GONE and only the not-found text shows.
        TestSummaryListActivity list = openList();
        TextView empty = list.findViewById(R.id.testSummaryTestNotFound);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No tests yet. Finish a test to see your results here.", empty.getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.testSummaryListRecycleSummaryList).getVisibility());
    }

    @Test
    public void selectionModeDeletesCheckedRowsAndBackLeavesItBeforeClosing() {
        seed(1, 60, 20, 30, 60_000, false);
        long kept = seed(1, 70, 21, 30, 60_000, false);
        seed(1, 80, 22, 30, 60_000, false);
        TestSummaryListActivity list = openList();
        View sort = list.findViewById(R.id.imageSummarySort);

        // The first tap enters selection mode and shows every result's delete box.
        sort.performClick();
        assertEquals(R.drawable.ic_done, sortIcon(list));
        assertEquals(asList("Paragraph - 1 min", "Words count - 20, 60% completed [ ]",
                "Words count - 21, 70% completed [ ]", "Words count - 22, 80% completed * [ ]"), shown(list));
        // Rows 1 and 3 are the 60% and 80% results; row 2, the kept one, stays unchecked.
        rows(list).get(1).findViewById(R.id.summaryListDeleteCheck).performClick();
        rows(list).get(3).findViewById(R.id.summaryListDeleteCheck).performClick();
        // The second tap deletes the checked results but stays in selection mode. The survivor
        // becomes best as the only result left.
        sort.performClick();

        List<TypeDetail> left = repo().getAll();
        assertEquals(1, left.size());
        assertEquals(kept, (long) left.get(0).getId());
        assertEquals(asList("Paragraph - 1 min", "Words count - 21, 70% completed * [ ]"), shown(list));

        // The first back only leaves selection mode; only the second one finishes the screen.
        list.findViewById(R.id.testSummaryBackArrow).performClick();
        assertEquals(R.drawable.ic_swipe_delete, sortIcon(list));
        assertEquals(asList("Paragraph - 1 min", "Words count - 21, 70% completed *"), shown(list));
        assertFalse(list.isFinishing());
        list.findViewById(R.id.testSummaryBackArrow).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void aCheckedRowStaysCheckedWhenItsViewIsReusedForAnotherResult() {
        // The checked result sits at adapter position 1, under the title, and eleven more follow
        // in the same group.
        long checked = seed(1, 10, 1, 30, 60_000, false);
        for (int i = 2; i <= 12; i++) seed(1, 10 + i, i, 30, 60_000, false);
        TestSummaryListActivity list = openList();
        RecyclerView recycler = list.findViewById(R.id.testSummaryListRecycleSummaryList);
        list.findViewById(R.id.imageSummarySort).performClick();
        // Lets the selection-mode change be laid out first, since findViewHolderForAdapterPosition
        // can return null while an adapter update is pending.
        shadowOf(Looper.getMainLooper()).idle();
        recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.summaryListDeleteCheck).performClick();
        assertEquals(13, shown(list).size()); // scrolls to the end and back, binding the row views to other results
        list.findViewById(R.id.imageSummarySort).performClick();

        // Only the checked result is gone, so the check stayed with that result across view reuse
        // and moved to no other.
        List<TypeDetail> left = repo().getAll();
        assertEquals(11, left.size());
        assertFalse(left.stream().anyMatch(d -> d.getId() == checked));
    }
}
