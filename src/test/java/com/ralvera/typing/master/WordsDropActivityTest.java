/*
 * Drives the words drop round. launchAndStart builds the activity with test type 3, pauses
 * Choreographer frames and presses start. From then on, rxClock decides when words drop, and pass
 * advances the main looper frame by frame so they fall and fade. Words are typed with the key
 * mapping of TypingTestActivityTest.type, and each falling word is a TextView tagged with its word
 * in wordsDropDroppingContainer. The tests check matching, misses, pause and resume, and hard
 * level through those views and the stored result.
 */
package com.ralvera.typing.master;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvera.typing.master.app.wordsdrop.WordsDropActivity;
import com.ralvera.typing.master.db.typedetails.model.TypeDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** Job 4: words drop, driven through its views and keys. */
public class WordsDropActivityTest extends AppTestBase {

    /**
     * Kept so a test can pause and resume the same activity after launchAndStart.
     */
    private ActivityController<WordsDropActivity> screen;

    private WordsDropActivity launchAndStart(boolean hard) {
        Intent intent = new Intent(app, WordsDropActivity.class)
                .putExtra("testType", 3).putExtra("levelHard", hard);
        screen = Robolectric.buildActivity(WordsDropActivity.class, intent).setup();
        WordsDropActivity a = screen.get();
        // Robolectric quirk: unpaused frames advance the clock, so a 15 s fall ends on any idle.
        ShadowChoreographer.setPaused(true);
        // Start is pressed only after frames are paused, so the first fall is also under the
        // test's control.
        a.findViewById(R.id.wordsDropBtnStartTest).performClick();
        return a;
    }

    /** Runs the main looper frame by frame (paused frames run about one per idle call). */
    private static void pass(long ms) {
        // Steps of 16 ms, about one frame each: pass(1000) makes 63 calls, 1008 ms in all.
        for (long t = 0; t < ms; t += 16) ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    private static ViewGroup falling(WordsDropActivity a) {
        return a.findViewById(R.id.wordsDropDroppingContainer);
    }

    private static void type(WordsDropActivity a, String s) {
        for (char c : s.toCharArray()) TypingTestActivityTest.type(a, c);
    }

    @Test
    public void matchingEveryFallingWordSavesResultAndOpensBestDetail() throws Exception {
        WordsDropActivity a = launchAndStart(false);
        rxMainOnLooper(); // for the summary; the drops already run
        assertEquals(View.GONE, a.findViewById(R.id.wordsDropBtnStartTest).getVisibility());
        int count = a.getResources().getStringArray(R.array.one_minute_word_drops).length;
        for (int i = 0; i < count; i++) {
            // The first word drops at once, and each next one 1500 ms of rxClock later.
            rxClock.advanceTimeBy(i == 0 ? 0 : 1500, TimeUnit.MILLISECONDS);
            assertEquals(1, falling(a).getChildCount()); // the previous word's view is gone
            View word = falling(a).getChildAt(0);
            type(a, ((TextView) word).getText().toString());
            // A matched word's text is cleared at once, but its view stays until the fade ends.
            assertEquals("", ((TextView) word).getText().toString());
            pass(1000); // 500 ms fade
        }
        assertEquals(a.getString(R.string.test_completed), ((TextView) a.findViewById(R.id.wordsDropTextTimer)).getText().toString());
        TypeDetail d = repo().getAll().get(0);
        assertEquals(Arrays.asList(3, 100, count, count, false),
                Arrays.asList(d.getTestType(), d.getCompletedPercent(), d.getCompletedWordCount(),
                        d.getTotalWordCount(), d.isHardLevel()));

        assertSummaryOpensOnMainThread(a, d.getId(), 3, false);
    }

    @Test
    public void normalLevelMatchesWholeWordOnlyAndMissesWordsReachingBottom() {
        WordsDropActivity a = launchAndStart(false);
        // Sixty seconds of rxClock drop every word, but with frames paused none has fallen yet.
        rxClock.advanceTimeBy(60, TimeUnit.SECONDS);
        int dropped = falling(a).getChildCount();
        View chair = falling(a).findViewWithTag("chair");

        // A partial word shows in the helper but leaves the falling word untouched.
        type(a, "c");
        assertEquals("c", ((TextView) a.findViewById(R.id.wordsDropTextTypedHelper)).getText().toString());
        assertEquals("chair", ((TextView) chair).getText().toString());
        // The letters add up to "chair", a whole match, which clears that word.
        type(a, "hair");
        assertEquals("", ((TextView) chair).getText().toString());
        pass(1000); // 500 ms fade
        assertEquals(dropped - 1, falling(a).getChildCount());
        assertNull(chair.getParent());
        type(a, "chair"); // cleared already, so it counts nothing
        assertTrue(repo().getAll().isEmpty());

        pass(15000); // the other words reach the bottom
        TypeDetail d = repo().getAll().get(0);
        // One word right out of all dropped, as an integer percent: for example, 20 dropped gives
        // 100 / 20 = 5.
        assertEquals(Arrays.asList(100 / dropped, 1, dropped),
                Arrays.asList(d.getCompletedPercent(), d.getCompletedWordCount(), d.getTotalWordCount()));
        assertEquals(View.GONE, falling(a).getVisibility());
    }

    @Test
    public void pausedAndResumedRoundKeepsDroppingAndEndsWithItsTimer() {
        WordsDropActivity a = launchAndStart(false);
        // Pause and resume must keep the drops going, so every word still drops within 60 s of
        // rxClock.
        screen.pause().resume();
        rxClock.advanceTimeBy(60, TimeUnit.SECONDS);
        int count = a.getResources().getStringArray(R.array.one_minute_word_drops).length;
        assertEquals(count, falling(a).getChildCount());
        // Sixty seconds of main looper end the round, with every dropped word counted in the
        // total.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(count, repo().getAll().get(0).getTotalWordCount());
    }

    @Test
    public void hardLevelIsRedHidesHelperAndMatchesCase() {
        WordsDropActivity a = launchAndStart(true);
        View root = a.findViewById(R.id.wordsDropLinearContainer);
        // Hard level is shown by the root's red background and the hidden helper.
        assertEquals(R.drawable.main_background_red, shadowOf(root.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, a.findViewById(R.id.wordsDropTextTypedHelper).getVisibility());
        rxClock.advanceTimeBy(1, TimeUnit.SECONDS);
        TextView river = (TextView) falling(a).findViewWithTag("River");

        // Matching is case-sensitive in hard level, so "river" leaves "River" as it is.
        type(a, "river");
        assertEquals("River", river.getText().toString());
        // Five DELs clear the five typed letters, so the next input starts empty.
        for (int i = 0; i < 5; i++) {
            a.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        type(a, "River");
        assertEquals("", river.getText().toString());
    }
}
