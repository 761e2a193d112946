/*
 * Shows the home screen where the user picks one of two duration options, an optional hard level
 * and a play mode, then opens the paragraph typing test or the words-drop game; it also opens the
 * summary list and the settings dialog. The chosen duration lives only in view visibility. The two
 * row clicks swap which check image and label are shown and enable both play buttons, and
 * launchChosenActivity later reads back which check image is visible to derive the minutes.
 * onResume calls resetSelection, so each return to this screen clears the choice and disables the
 * play buttons until a row is tapped again. All view lookups go through findCachedView.
 */
package com.ralvera.typing.master.app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralvera.typing.master.R;
import com.ralvera.typing.master.app.summary.summarylist.TestSummaryListActivity;
import com.ralvera.typing.master.app.test.TypingTestActivity;
import com.ralvera.typing.master.app.wordsdrop.WordsDropActivity;
import com.ralvera.typing.master.app.util.base.SettingsBaseActivity;

import com.ralvera.typing.master.ViewIds;
import dagger.android.AndroidInjection;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

/** Home screen that lets the user pick a typing test mode and duration. */
public final class HomeActivity extends SettingsBaseActivity {

    /**
     * Static holder exposing start(Context), so callers can open this screen without building the
     * Intent themselves.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Map from view id to the view found for it, created lazily and filled only by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Set by the two play button handlers right before launchChosenActivity, which reads it to
     * pick both the minute mapping and the screen to open.
     */
    private boolean wordsDrop;

    /**
     * Turns the visible check image back into a minute count and opens the matching screen. The
     * words-drop mode maps the first option to 3 and the second to 4, while the paragraph mode
     * maps them to 1 and 2. For example, with wordsDrop true and the one-minute check visible, the
     * result is 3, which is passed to WordsDropLauncher.start along with the hard box state.
     */
    private final void launchChosenActivity() {
        int durationMinutes;
        if (this.wordsDrop) {
            AppCompatImageView oneMinuteChecked = (AppCompatImageView) this.findCachedView(ViewIds.home_one_minute_checked);
            // updateDurationViews shows at most one check at a time, so testing this one first is
            // enough to decide the choice.
            if (oneMinuteChecked.getVisibility() == View.VISIBLE) {
                durationMinutes = 3;
            } else {
                AppCompatImageView twoMinutesChecked = (AppCompatImageView) this.findCachedView(ViewIds.home_two_minutes_checked);
                // When neither check is visible, as after resetSelection, the result is
                // NO_SELECTION.
                durationMinutes = twoMinutesChecked.getVisibility() == View.VISIBLE ? 4 : NO_SELECTION;
            }
        } else {
            AppCompatImageView oneMinuteChecked = (AppCompatImageView) this.findCachedView(ViewIds.home_one_minute_checked);
            if (oneMinuteChecked.getVisibility() == View.VISIBLE) {
                durationMinutes = 1;
            } else {
                AppCompatImageView twoMinutesChecked = (AppCompatImageView) this.findCachedView(ViewIds.home_two_minutes_checked);
                durationMinutes = twoMinutesChecked.getVisibility() == View.VISIBLE ? 2 : NO_SELECTION;
            }
        }
        // If no option is chosen, nothing is launched; resetSelection disables the play buttons in
        // that state, so this covers any click that still reaches here.
        if (durationMinutes == NO_SELECTION) {
            return;
        }
        // The hard level checkbox is read at launch time, so toggling it after choosing a duration
        // still takes effect.
        if (wordsDrop) {
            WordsDropActivity.WordsDropLauncher.start(
                    this,
                    durationMinutes,
                    ((AppCompatCheckBox) findCachedView(ViewIds.home_check_box_level_hard)).isChecked()
            );
        } else {
            TypingTestActivity.Companion.start(
                    this,
                    durationMinutes,
                    ((AppCompatCheckBox) findCachedView(ViewIds.home_check_box_level_hard)).isChecked()
            );
        }
    }

    /**
     * Restores the no-choice state: both checks hidden, both plain labels shown and both play
     * buttons disabled, so launchChosenActivity yields NO_SELECTION until a row is tapped.
     */
    private final void resetSelection() {
        AppCompatImageView oneMinuteChecked = (AppCompatImageView) this.findCachedView(ViewIds.home_one_minute_checked);
        oneMinuteChecked.setVisibility(View.GONE);
        AppCompatImageView twoMinutesChecked = (AppCompatImageView) this.findCachedView(ViewIds.home_two_minutes_checked);
        twoMinutesChecked.setVisibility(View.GONE);
        AppCompatTextView oneMinuteText = (AppCompatTextView) this.findCachedView(ViewIds.home_one_minute_text);
        oneMinuteText.setVisibility(View.VISIBLE);
        AppCompatTextView twoMinutesText = (AppCompatTextView) this.findCachedView(ViewIds.home_two_minutes_text);
        twoMinutesText.setVisibility(View.VISIBLE);
        AppCompatButton playParagraphButton = (AppCompatButton) this.findCachedView(ViewIds.home_button_play_paragraph);
        playParagraphButton.setEnabled(false);
        AppCompatButton playWordsDropButton = (AppCompatButton) this.findCachedView(ViewIds.home_button_play_words_drop);
        playWordsDropButton.setEnabled(false);
    }

    /**
     * Shows the check for the chosen row in place of its label and restores the other row's label,
     * leaving exactly one check visible; true selects the first option, false the second.
     */
    private final void updateDurationViews(boolean selectOneMinute) {
        if (selectOneMinute) {
            AppCompatImageView oneMinuteChecked = (AppCompatImageView) this.findCachedView(ViewIds.home_one_minute_checked);
            oneMinuteChecked.setVisibility(View.VISIBLE);
            AppCompatTextView oneMinuteText = (AppCompatTextView) this.findCachedView(ViewIds.home_one_minute_text);
            oneMinuteText.setVisibility(View.GONE);
            AppCompatTextView twoMinutesText = (AppCompatTextView) this.findCachedView(ViewIds.home_two_minutes_text);
            twoMinutesText.setVisibility(View.VISIBLE);
            AppCompatImageView twoMinutesChecked = (AppCompatImageView) this.findCachedView(ViewIds.home_two_minutes_checked);
            twoMinutesChecked.setVisibility(View.GONE);
            return;
        }
        AppCompatImageView oneMinuteChecked = (AppCompatImageView) this.findCachedView(ViewIds.home_one_minute_checked);
        oneMinuteChecked.setVisibility(View.GONE);
        AppCompatTextView oneMinuteText = (AppCompatTextView) this.findCachedView(ViewIds.home_one_minute_text);
        oneMinuteText.setVisibility(View.VISIBLE);
        AppCompatTextView twoMinutesText = (AppCompatTextView) this.findCachedView(ViewIds.home_two_minutes_text);
        twoMinutesText.setVisibility(View.GONE);
        AppCompatImageView twoMinutesChecked = (AppCompatImageView) this.findCachedView(ViewIds.home_two_minutes_checked);
        twoMinutesChecked.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * Looks the id up in viewCache and falls back to findViewById on a miss, storing the result. A
     * null result is stored as well, but get then returns null again, so the lookup is simply
     * retried on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate, so injected fields are set before the base class's
        // setup runs.
        AndroidInjection.inject(this);
        super.onCreate(bundle);

        ((AppCompatImageView) this.findCachedView(ViewIds.home_image_view_settings)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        showSettingsDialog();
                    }
                }
        );

        ((LinearLayout) this.findCachedView(ViewIds.home_item_two_minutes)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Both duration rows end the same way: update the check images, then
                        // enable both play buttons, since either mode can now derive a duration.
                        updateDurationViews(false);
                        AppCompatButton playParagraphButton =
                                (AppCompatButton) HomeActivity.this.findCachedView(ViewIds.home_button_play_paragraph);
                        playParagraphButton.setEnabled(true);
                        AppCompatButton playWordsDropButton =
                                (AppCompatButton) HomeActivity.this.findCachedView(ViewIds.home_button_play_words_drop);
                        playWordsDropButton.setEnabled(true);
                    }
                }
        );

        ((LinearLayout) this.findCachedView(ViewIds.home_item_one_minute)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        updateDurationViews(true);
                        AppCompatButton playParagraphButton =
                                (AppCompatButton) HomeActivity.this.findCachedView(ViewIds.home_button_play_paragraph);
                        playParagraphButton.setEnabled(true);
                        AppCompatButton playWordsDropButton =
                                (AppCompatButton) HomeActivity.this.findCachedView(ViewIds.home_button_play_words_drop);
                        playWordsDropButton.setEnabled(true);
                    }
                }
        );

        ((AppCompatButton) this.findCachedView(ViewIds.home_button_view_summary)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        TestSummaryListActivity.Companion.start(HomeActivity.this);
                    }
                }
        );

        ((AppCompatButton) this.findCachedView(ViewIds.home_button_play_paragraph)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // wordsDrop must be assigned before launchChosenActivity, because that
                        // method reads it for both the minute values and the target screen.
                        wordsDrop = false;
                        launchChosenActivity();
                    }
                }
        );

        ((AppCompatButton) this.findCachedView(ViewIds.home_button_play_words_drop)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        wordsDrop = true;
                        launchChosenActivity();
                    }
                }
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the selection on every resume means a user returning from a test must pick a
        // duration again before playing.
        resetSelection();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes an unused marker argument and delegates to the private constructor; the static
         * Companion field is built through this constructor with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, HomeActivity.class));
        }
    }

    /**
     * Sentinel for "no duration", outside the 1 to 4 values that launchChosenActivity can
     * otherwise produce.
     */
    private static final int NO_SELECTION = -1;
}
