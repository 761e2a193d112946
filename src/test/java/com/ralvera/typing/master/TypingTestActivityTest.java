/*
 * Drives the typing test screen with key presses. screen builds the activity from an intent
 * carrying testType and levelHard, and type turns each character into a key event sent to
 * onKeyDown. After the start button, the background view holds the target text, the test view
 * mirrors what was typed, and the timer view counts down. Each test then checks the stored result
 * through repo(), or the views after the main looper is idled for a set time.
 */
package com.ralvera.typing.master;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ralvera.typing.master.app.test.TypingTestActivity;
import com.ralvera.typing.master.db.typedetails.model.TypeDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.*;
import java.util.concurrent.TimeUnit;

/** Job 3: the paragraph test, driven through its views and keys. */
public class TypingTestActivityTest extends AppTestBase {

    private ActivityController<TypingTestActivity> screen(int type, boolean hard) {
        Intent intent = new Intent(app, TypingTestActivity.class)
                .putExtra("testType", type).putExtra("levelHard", hard);
        return Robolectric.buildActivity(TypingTestActivity.class, intent).setup();
    }

    private TypingTestActivity launch(int type, boolean hard) {
        return screen(type, hard).get();
    }

    /** Presses the key that gives c (shift for capitals). */
    static void type(android.app.Activity a, char c) {
        // Maps only digits, space, comma, period and letters, relying on KEYCODE_0..9 and
        // KEYCODE_A..Z being consecutive. For example, 'C' gives KEYCODE_A + 2 with shift. Any
        // other character falls into the letter branch.
        int code = Character.isDigit(c) ? KeyEvent.KEYCODE_0 + (c - '0')
                : c == ' ' ? KeyEvent.KEYCODE_SPACE : c == ',' ? KeyEvent.KEYCODE_COMMA
                : c == '.' ? KeyEvent.KEYCODE_PERIOD : KeyEvent.KEYCODE_A + (Character.toLowerCase(c) - 'a');
        int meta = Character.isUpperCase(c) ? KeyEvent.META_SHIFT_ON : 0;
        a.onKeyDown(code, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0, meta));
    }

    private static String text(TypingTestActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void typingWholeTextSavesResultAndOpensBestDetail() throws Exception {
        rxMainOnLooper();
        TypingTestActivity a = launch(1, false);
        a.findViewById(ViewIds.TYPING_TEST_BTN_START_TEST).performClick();
        assertEquals(View.GONE, a.findViewById(ViewIds.TYPING_TEST_BTN_START_TEST).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.TYPING_TEST_TEXT_CONTENT_TEST).getVisibility());
        // After one second of the 1 min test, the timer must read somewhere in the fifties.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(text(a, ViewIds.TYPING_TEST_TEXT_TIMER).startsWith("00 : 5"));

        // Normal level shows an array entry lowercased with commas and periods dropped, which is
        // how allowed is built.
        String content = text(a, ViewIds.TYPING_TEST_TEXT_CONTENT_BACKGROUND);
        List<String> allowed = new ArrayList<>();
        for (String s : a.getResources().getStringArray(R.array.one_minute_test_content)) {
            allowed.add(s.toLowerCase(Locale.getDefault()).replace(",", "").replace(".", ""));
        }
        assertTrue(allowed.contains(content));
        // Typing every character correctly ends the test early, with the completed text and
        // animation.
        for (char c : content.toCharArray()) type(a, c);

        assertEquals(content, text(a, ViewIds.TYPING_TEST_TEXT_CONTENT_TEST));
        assertEquals(a.getString(R.string.test_completed), text(a, ViewIds.TYPING_TEST_TEXT_TIMER));
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.TYPING_TEST_LOTTIE_COMPLETED).getVisibility());
        TypeDetail d = repo().getAll().get(0);
        // Word counts are of distinct words, so a text of "a b a" would give 2.
        int words = new HashSet<>(Arrays.asList(content.split(" "))).size();
        assertEquals(Arrays.asList(1, 100, words, words, false),
                Arrays.asList(d.getTestType(), d.getCompletedPercent(), d.getCompletedWordCount(),
                        d.getTotalWordCount(), d.isHardLevel()));
        // The stored duration is the time left: one idled second of 60 000 ms leaves about 59 000,
        // which is above 58 000.
        assertTrue(d.getTestDuration() > 58000 && d.getTestDuration() <= 60000);

        // No activity has been started yet when the result is stored.
        assertNull(shadowOf(a.getApplication()).getNextStartedActivity());
        assertSummaryOpensOnMainThread(a, d.getId(), 1, false);
    }

    @Test
    public void typedKeysShowExpectedCharWhiteOrRedAndDelDeletes() {
        TypingTestActivity a = launch(1, false);
        a.findViewById(ViewIds.TYPING_TEST_BTN_START_TEST).performClick();
        String content = text(a, ViewIds.TYPING_TEST_TEXT_CONTENT_BACKGROUND);
        type(a, content.charAt(0));
        // The second key is chosen to differ from the expected character: 'y' if that character is
        // 'z', otherwise 'z'.
        type(a, content.charAt(1) == 'z' ? 'y' : 'z');

        Spanned typed = (Spanned) ((TextView) a.findViewById(ViewIds.TYPING_TEST_TEXT_CONTENT_TEST)).getText();
        // The test view shows the expected characters even for a wrong key. Only the span colour
        // tells them apart: white for right and red for wrong.
        assertEquals(content.substring(0, 2), typed.toString());
        assertEquals(Color.WHITE, typed.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(Color.RED, typed.getSpans(1, 2, ForegroundColorSpan.class)[0].getForegroundColor());

        a.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals(content.substring(0, 1), text(a, ViewIds.TYPING_TEST_TEXT_CONTENT_TEST));
    }

    @Test
    public void timerEndSavesDistinctRightWordsOverDistinctWords() {
        TypingTestActivity a = launch(2, false);
        a.findViewById(ViewIds.TYPING_TEST_BTN_START_TEST).performClick();
        String content = text(a, ViewIds.TYPING_TEST_TEXT_CONTENT_BACKGROUND);
        String[] words = content.split(" ");
        // Two words right, the third wrong in its last letter.
        String typed = words[0] + " " + words[1] + " " + words[2].substring(0, words[2].length() - 1) + "q";
        for (char c : typed.toCharArray()) type(a, c);
        // At 119 s of the 120 s test nothing is stored yet; the next second ends it.
        ShadowLooper.idleMainLooper(119, TimeUnit.SECONDS);
        assertTrue(repo().getAll().isEmpty());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Percent is the integer division of distinct right words by distinct words. For example,
        // 2 right of 45 gives 200 / 45 = 4.
        int total = new HashSet<>(Arrays.asList(words)).size();
        int right = new HashSet<>(Arrays.asList(words[0], words[1])).size();
        TypeDetail d = repo().getAll().get(0);
        assertEquals(Arrays.asList(2, 100 * right / total, right, total),
                Arrays.asList(d.getTestType(), d.getCompletedPercent(), d.getCompletedWordCount(), d.getTotalWordCount()));
        assertEquals(0, d.getTestDuration()); // no time left
        // The next screen starts only after rxClock moves 2 s, and its intent carries test type 2.
        rxClock.advanceTimeBy(2, TimeUnit.SECONDS);
        assertEquals(2, shadowOf(a.getApplication()).getNextStartedActivity().getIntExtra("testType", -1));
    }

    @Test
    public void pausedAndResumedTestStillEndsWithItsTimer() {
        ActivityController<TypingTestActivity> screen = screen(1, false);
        screen.get().findViewById(ViewIds.TYPING_TEST_BTN_START_TEST).performClick();
        // Pausing and resuming after start must not stop or restart the countdown. One second
        // later the timer shows the fifties, and 59 s more store the result.
        screen.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(text(screen.get(), ViewIds.TYPING_TEST_TEXT_TIMER).startsWith("00 : 5"));
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals(1, repo().getAll().size());
    }

    @Test
    public void hardLevelKeepsArrayTextAsIs() {
        // Hard level keeps the array entry unchanged, and it is already shown before the start
        // button is pressed.
        TypingTestActivity a = launch(1, true);
        String content = text(a, ViewIds.TYPING_TEST_TEXT_CONTENT_BACKGROUND);
        assertTrue(Arrays.asList(a.getResources().getStringArray(R.array.one_minute_test_content)).contains(content));
    }

    @Test
    public void closeButtonClosesScreen() {
        TypingTestActivity a = launch(1, false);
        a.findViewById(ViewIds.TYPING_TEST_IMAGE_CLOSE).performClick();
        assertTrue(a.isFinishing());
    }
}
