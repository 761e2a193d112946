/*
 * Checks that results round-trip through TypingDetailRepository on its Room file. Ids from
 * addDetail lead back to the stored fields, getByTestType filters by type, and deleteDetail
 * removes a row. Results also survive a closed and cleared TypingDatabase instance.
 */
package com.ralvera.typing.master;

import static org.junit.Assert.*;

import com.ralvera.typing.master.db.TypingDatabase;
import com.ralvera.typing.master.db.typedetails.TypingDetailRepository;
import com.ralvera.typing.master.db.typedetails.model.TypeDetail;

import org.junit.Test;

/** Job 10: stored results through TypingDetailRepository on the Room file typing_db.db. */
public class TypingDetailRepositoryTest extends AppTestBase {
    @Test
    public void addedResultsAreFoundByTypeAndIdAndDeleted() {
        TypingDetailRepository repo = repo();
        long paragraph = repo.addDetail(1, 80, 40, 50, 60_000L, true);
        long drop = repo.addDetail(3, 100, 20, 20, 45_000L, false);
        assertTrue(app.getDatabasePath("typing_db.db").exists());
        TypeDetail stored = repo.getById(paragraph);
        assertEquals(1, stored.getTestType());
        assertEquals(80, stored.getCompletedPercent());
        assertEquals(40, stored.getCompletedWordCount());
        assertEquals(50, stored.getTotalWordCount());
        assertEquals(60_000L, stored.getTestDuration());
        assertTrue(stored.isHardLevel());
        assertEquals(2, repo.getAll().size());
        assertEquals(1, repo.getByTestType(3).size());
        assertEquals(drop, (long) repo.getByTestType(3).get(0).getId());
        repo.deleteDetail(stored);
        assertNull(repo.getById(paragraph));
        assertEquals(1, repo.getAll().size());
    }

    @Test
    public void resultsOutliveReopeningAndUnknownOrUnsavedOnesChangeNothing() {
        long id = repo().addDetail(2, 90, 45, 50, 120_000L, false);
        // Closes the shared instance and clears it, so the reads below can only find the row
        // through the file.
        TypingDatabase.getInstance().close();
        TypingDatabase.setInstance(null);
        TypingDetailRepository repo = repo();
        assertEquals(id, (long) repo.getAll().get(0).getId());
        // With one row stored, id + 1 matches nothing and gives null.
        assertNull(repo.getById(id + 1));
        assertTrue(repo.getByTestType(4).isEmpty());
        // A detail built with the constructor and never added matches no row, so deleting it
        // leaves the count at 1.
        repo.deleteDetail(new TypeDetail(2, 90, 45, 50, 120_000L, false));
        assertEquals(1, repo.getAll().size());
    }
}
