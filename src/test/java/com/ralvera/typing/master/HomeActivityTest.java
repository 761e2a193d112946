/*
 * Drives Home through its views. Tests pick one or two minutes, tick the hard box and press the
 * two play buttons, then check which screen starts and which testType and levelHard extras it
 * gets. The settings dialog's switches, share and close are checked too. Each test launches Home
 * afresh and clears the service start that Home records, so later service checks see only what the
 * dialog did.
 */
package com.ralvera.typing.master;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import com.ralvera.typing.master.app.home.HomeActivity;
import com.ralvera.typing.master.app.service.BackgroundSoundService;
import com.ralvera.typing.master.app.summary.summarylist.TestSummaryListActivity;
import com.ralvera.typing.master.app.test.TypingTestActivity;
import com.ralvera.typing.master.app.wordsdrop.WordsDropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 and 8: choosing a test on Home, and Home's settings dialog. */
public class HomeActivityTest extends AppTestBase {
    /**
     * Uses the same preferences file the app reads; tests write to it before launching Home to set
     * the dialog's first switch states.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("typing_preference", 0);
    private HomeActivity home;

    private ActivityController<HomeActivity> launchHome() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // Home starts the music service during setup; clearing that leaves only the starts a test
        // causes.
        shadowOf(app).clearStartedServices();
        return controller;
    }

    private View view(int id) {
        return home.findViewById(id);
    }

    private void assertLaunched(Class<?> screen, int type, boolean hard) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("testType", -1));
        // levelHard defaults to !hard, so a missing extra fails the check.
        assertEquals(hard, intent.getBooleanExtra("levelHard", !hard));
    }

    @Test
    public void choosingOneMinuteEnablesPlayThatOpensParagraphTest() {
        launchHome();
        // Play stays disabled until a duration is picked.
        assertFalse(view(ViewIds.home_button_play_paragraph).isEnabled());
        view(ViewIds.home_item_one_minute).performClick();
        assertEquals(View.VISIBLE, view(ViewIds.home_one_minute_checked).getVisibility());
        assertEquals(View.GONE, view(ViewIds.home_one_minute_text).getVisibility());
        assertTrue(view(ViewIds.home_button_play_paragraph).isEnabled());
        assertTrue(view(ViewIds.home_button_play_words_drop).isEnabled());
        view(ViewIds.home_button_play_paragraph).performClick();
        // Paragraph with one minute gives type 1, and the hard box is unticked, so levelHard is
        // false.
        assertLaunched(TypingTestActivity.class, 1, false);
        view(ViewIds.home_button_view_summary).performClick();
        assertEquals(TestSummaryListActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void typeFollowsModeAndDurationAndHardBoxIsReadAtLaunch() {
        launchHome();
        view(ViewIds.home_item_one_minute).performClick();
        view(ViewIds.home_button_play_words_drop).performClick();
        // Word drop with one minute gives type 3: the mode picks the pair 1 and 2 or 3 and 4, and
        // the duration picks within the pair.
        assertLaunched(WordsDropActivity.class, 3, false);
        view(ViewIds.home_item_two_minutes).performClick();
        assertEquals(View.GONE, view(ViewIds.home_one_minute_checked).getVisibility());
        assertEquals(View.VISIBLE, view(ViewIds.home_one_minute_text).getVisibility());
        view(ViewIds.home_button_play_paragraph).performClick();
        assertLaunched(TypingTestActivity.class, 2, false);
        view(ViewIds.home_check_box_level_hard).performClick();
        view(ViewIds.home_button_play_words_drop).performClick();
        // Word drop with two minutes gives 4; the box ticked just before launch makes levelHard
        // true.
        assertLaunched(WordsDropActivity.class, 4, true);
    }

    @Test
    public void noChoiceLaunchesNothingAndComingBackClearsTheChoice() {
        ActivityController<HomeActivity> controller = launchHome();
        // Both buttons are still disabled, so these clicks start nothing.
        view(ViewIds.home_button_play_paragraph).performClick();
        view(ViewIds.home_button_play_words_drop).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        view(ViewIds.home_item_two_minutes).performClick();
        // Pausing and resuming clears the duration picked before and turns the play buttons off
        // again.
        controller.pause().resume();
        assertEquals(View.GONE, view(ViewIds.home_two_minutes_checked).getVisibility());
        assertEquals(View.VISIBLE, view(ViewIds.home_two_minutes_text).getVisibility());
        assertFalse(view(ViewIds.home_button_play_paragraph).isEnabled());
        assertFalse(view(ViewIds.home_button_play_words_drop).isEnabled());
        view(ViewIds.home_button_play_words_drop).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void settingsSwitchesSaveAndDriveMusicShareAndClose() {
        launchHome();
        // The dialog is not in Home's view tree, so its views are found through the dialog.
        view(ViewIds.home_image_view_settings).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        CompoundButton music = dialog.findViewById(ViewIds.dialogSwitchMusic);
        // Music is on when nothing is stored yet.
        assertTrue(music.isChecked());
        // Turning music off writes false at once and stops the service; turning it back on writes
        // true and starts it.
        music.performClick();
        assertFalse(prefs.getBoolean("playMusic", true));
        assertEquals(BackgroundSoundService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        music.performClick();
        assertTrue(prefs.getBoolean("playMusic", false));
        assertEquals(BackgroundSoundService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        dialog.findViewById(ViewIds.dialogSwitchSound).performClick();
        // The sound switch only writes playSound; it does not start or stop the service.
        assertFalse(prefs.getBoolean("playSound", true));
        dialog.findViewById(ViewIds.dialogShareButton).performClick();
        // Share starts a chooser that wraps the send intent; its text is the settings share
        // message filled in with the package name.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.settings_share_message, app.getPackageName()),
                send.getStringExtra(Intent.EXTRA_TEXT));
        dialog.findViewById(ViewIds.dialogCloseButton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingsOpenWithStoredOffSwitchesAndChangeNothing() {
        // Both switches are off before launch, so the dialog must show them unchecked.
        prefs.edit().putBoolean("playMusic", false).putBoolean("playSound", false).commit();
        launchHome();
        view(ViewIds.home_image_view_settings).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(((CompoundButton) dialog.findViewById(ViewIds.dialogSwitchMusic)).isChecked());
        assertFalse(((CompoundButton) dialog.findViewById(ViewIds.dialogSwitchSound)).isChecked());
        // Setting the switches from stored values must not fire their listeners, so no service is
        // started or stopped and playMusic stays false.
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(app).getNextStoppedService());
        assertFalse(prefs.getBoolean("playMusic", true));
    }
}
