/*
 * Runs one typing test screen. Starter puts the test type and hard-level flag into the intent.
 * onCreate injects the presenter, attaches the activity as its view, loads the test, and wires the
 * close, start and keyboard-watch listeners. onKeyDown feeds typed characters and deletions to the
 * presenter, which calls back through the TypingTestView methods to show content, typed text,
 * timer, completion and result. The three click players exist only between onResume and onPause,
 * and hiding the soft keyboard while the test still counts as running closes the screen.
 */
package com.ralvera.typing.master.app.test;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvera.typing.master.R;
import com.ralvera.typing.master.app.summary.details.TestSummaryDetailActivity;
import com.ralvera.typing.master.app.util.ViewUtils;
import com.ralvera.typing.master.app.util.base.SettingsBaseActivity;

import dagger.android.AndroidInjection;
import com.ralvera.typing.master.ViewIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.HashMap;
import java.util.Objects;

public final class TypingTestActivity extends SettingsBaseActivity implements TypingTestView {

    /**
     * Entry point for launching the screen; the marker constructor only calls the private one.
     */
    public static final Starter Companion = new Starter(null);
    private static final String LEVEL_HARD = "levelHard";
    private static final String TEST_TYPE = "testType";
    /**
     * PresenterInjector writes this field. onCreate uses it right after AndroidInjection.inject,
     * so it must be set by then or attachView throws NullPointerException.
     */
    public TypingTestPresenter presenter;

    private HashMap viewCache;
    /**
     * Last keyboard state seen by the layout listener. It starts false, and the listener reports
     * only changes from it.
     */
    private boolean keyboardVisible;
    private MediaPlayer clickPlayer1;
    private MediaPlayer clickPlayer2;
    private MediaPlayer clickPlayer3;
    /**
     * True from creation until showCompleted, including before the start button is pressed. While
     * it is true, a hidden keyboard finishes the activity.
     */
    private boolean testRunning = true;

    // Accessors used by the anonymous listeners below
    public static final int getTestType(TypingTestActivity activity) {
        return activity.readTestType();
    }

    public static final boolean isKeyboardVisible(TypingTestActivity activity) {
        return activity.keyboardVisible;
    }

    public static final void notifyKeyboard(TypingTestActivity activity, boolean keyboardShown) {
        activity.handleKeyboardChange(keyboardShown);
    }

    public static final void setKeyboardVisible(TypingTestActivity activity, boolean visible) {
        activity.keyboardVisible = visible;
    }

    /**
     * Falls back to test type 1 when the intent has no testType extra; a null intent throws
     * NullPointerException.
     */
    private final int readTestType() {
        Intent intent = getIntent();
        Objects.requireNonNull(intent);
        return intent.getIntExtra("testType", 1);
    }

    /**
     * Defaults to false when the intent has no levelHard extra.
     */
    private final boolean isHardLevel() {
        Intent intent = getIntent();
        Objects.requireNonNull(intent);
        return intent.getBooleanExtra("levelHard", false);
    }

    // Closes the test when the soft keyboard is hidden while the test is still running
    private final void handleKeyboardChange(boolean keyboardShown) {
        // A shown keyboard never triggers anything. Once showCompleted has cleared testRunning,
        // hiding the keyboard leaves the screen open.
        if (!keyboardShown && this.testRunning) {
            finish();
        }
    }

    private final void playRandomClick() {
        if (getPreferences().isSoundEnabled()) {
            // Picks 1, 2 or 3 with equal chance, both ends included. Nothing plays when sound is
            // off in preferences.
            int random = RangesKt.random(new IntRange(1, 3), Random.Default);
            MediaPlayer mediaPlayer;
            if (random == 1) {
                mediaPlayer = this.clickPlayer1;
                // A player is null after onPause, or when MediaPlayer.create failed, so the click
                // is skipped instead of throwing.
                if (mediaPlayer == null) {
                    return;
                }
            } else if (random == 2) {
                mediaPlayer = this.clickPlayer2;
                if (mediaPlayer == null) {
                    return;
                }
            } else {
                mediaPlayer = this.clickPlayer3;
                if (mediaPlayer == null) {
                    return;
                }
            }
            mediaPlayer.start();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_typing_test;
    }

    /**
     * Caches each id's view in a map created on first use. A null lookup is stored, but get
     * returns null, so it is searched again on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void showTimer(String time) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(ViewIds.TYPING_TEST_TEXT_TIMER);
        appCompatTextView.setText(time);
    }

    @Override
    public void showTestResult(long testId, int testType) {
        // Opens the detail screen with true as the best flag and this test's hard level. It then
        // finishes, so the test screen is removed from the back stack.
        TestSummaryDetailActivity.launcher.start(this, true, testId, testType, isHardLevel());
        finish();
    }

    @Override
    public void showCompleted() {
        // Cleared before the keyboard is hidden below, so the layout listener's hide notice no
        // longer finishes the screen.
        this.testRunning = false;
        ((AppCompatTextView) findViewCached(ViewIds.TYPING_TEST_TEXT_TIMER)).setText(R.string.test_completed);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(ViewIds.TYPING_TEST_TEXT_CONTENT_TEST);
        ViewUtils.hideKeyboard(appCompatTextView);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewCached(ViewIds.TYPING_TEST_LOTTIE_COMPLETED);
        lottieAnimationView.setVisibility(View.VISIBLE);
        ((LottieAnimationView) findViewCached(ViewIds.TYPING_TEST_LOTTIE_COMPLETED)).playAnimation();
    }

    @Override
    public void showContent(String str) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(ViewIds.TYPING_TEST_TEXT_CONTENT_TEST);
        // Clears any previously typed text; the background view then holds the full content to be
        // typed.
        appCompatTextView.setText("");
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewCached(ViewIds.TYPING_TEST_TEXT_CONTENT_BACKGROUND);
        appCompatTextView2.setText(str);
    }

    @Override
    public void showTypedText(SpannableStringBuilder spannableStringBuilder) {
        ((AppCompatTextView) findViewCached(ViewIds.TYPING_TEST_TEXT_CONTENT_TEST)).setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    public final TypingTestPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate so that presenter is set before the code below uses
        // it.
        AndroidInjection.inject(this);
        super.onCreate(bundle);
        TypingTestPresenter typingTestPresenter = this.presenter;
        typingTestPresenter.attachView(this);
        ((AppCompatImageView) findViewCached(ViewIds.TYPING_TEST_IMAGE_CLOSE)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TypingTestActivity.this.finish();
            }
        });
        // Hard level changes only the container background here; the same flag also goes to
        // loadTest and to the result screen.
        if (isHardLevel()) {
            ((RelativeLayout) findViewCached(ViewIds.TYPING_TEST_LINEAR_CONTAINER)).setBackgroundResource(R.drawable.main_background_red);
        }
        RelativeLayout relativeLayout = (RelativeLayout) findViewCached(ViewIds.TYPING_TEST_LINEAR_CONTAINER);
        // Treats a visible frame shorter than 85% of the root height as an open soft keyboard
        relativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                Rect rect = new Rect();
                ((RelativeLayout) TypingTestActivity.this.findViewCached(ViewIds.TYPING_TEST_LINEAR_CONTAINER)).getWindowVisibleDisplayFrame(rect);
                RelativeLayout relativeLayout = (RelativeLayout) TypingTestActivity.this.findViewCached(ViewIds.TYPING_TEST_LINEAR_CONTAINER);
                View rootView = relativeLayout.getRootView();
                int height = rootView.getHeight();
                int i = height - rect.bottom;
                double d = (double) height;
                // Example: a root height of 2000 with a visible bottom of 1400 gives 600, which is
                // over 300, so the keyboard counts as shown. A bottom of 1950 gives 50, which
                // counts as hidden. Only a change from the stored state sends a notice.
                if (((double) i) > 0.15d * d) {
                    if (!TypingTestActivity.isKeyboardVisible(TypingTestActivity.this)) {
                        TypingTestActivity.setKeyboardVisible(TypingTestActivity.this, true);
                        TypingTestActivity.notifyKeyboard(TypingTestActivity.this, true);
                        return;
                    }
                    return;
                }
                if (TypingTestActivity.isKeyboardVisible(TypingTestActivity.this)) {
                    TypingTestActivity.setKeyboardVisible(TypingTestActivity.this, false);
                    TypingTestActivity.notifyKeyboard(TypingTestActivity.this, false);
                }
            }
        });
        ((AppCompatButton) findViewCached(ViewIds.TYPING_TEST_BTN_START_TEST)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The test starts only on this tap. The button is then removed from the layout and
                // both text views are shown.
                TypingTestActivity.this.getPresenter().startTest(TypingTestActivity.getTestType(TypingTestActivity.this));
                AppCompatButton appCompatButton = (AppCompatButton) TypingTestActivity.this.findViewCached(ViewIds.TYPING_TEST_BTN_START_TEST);
                appCompatButton.setVisibility(View.GONE);
                AppCompatTextView appCompatTextView = (AppCompatTextView) TypingTestActivity.this.findViewCached(ViewIds.TYPING_TEST_TEXT_CONTENT_TEST);
                appCompatTextView.setVisibility(View.VISIBLE);
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) TypingTestActivity.this.findViewCached(ViewIds.TYPING_TEST_TEXT_CONTENT_BACKGROUND);
                appCompatTextView2.setVisibility(View.VISIBLE);
            }
        });
        TypingTestPresenter typingTestPresenter2 = this.presenter;
        // Loads with the intent's type and level; startTest later reads the type from the intent
        // again.
        typingTestPresenter2.loadTest(readTestType(), isHardLevel());
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(ViewIds.TYPING_TEST_TEXT_CONTENT_BACKGROUND);
        ViewGroup.LayoutParams layoutParams = appCompatTextView.getLayoutParams();
        Resources system = Resources.getSystem();
        // Full screen width in raw pixels minus 80; for example, 1080 becomes 1000.
        layoutParams.width = system.getDisplayMetrics().widthPixels - 80;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewCached(ViewIds.TYPING_TEST_TEXT_CONTENT_BACKGROUND);
        // The same LayoutParams object goes to both text views, so the content and the typed text
        // get one width and wrap alike.
        appCompatTextView2.setLayoutParams(layoutParams);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) findViewCached(ViewIds.TYPING_TEST_TEXT_CONTENT_TEST);
        appCompatTextView3.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Letters, digits, space, comma and period are typed; DEL removes a character
        if ((KeyEvent.KEYCODE_A <= keyCode && KeyEvent.KEYCODE_Z >= keyCode) || ((KeyEvent.KEYCODE_0 <= keyCode && KeyEvent.KEYCODE_9 >= keyCode) || keyCode == KeyEvent.KEYCODE_SPACE || keyCode == KeyEvent.KEYCODE_COMMA || keyCode == KeyEvent.KEYCODE_PERIOD)) {
            playRandomClick();
            // getUnicodeChar applies the event's meta state, so shift produces capitals. Only keys
            // that pass the filter above reach typeCharacter.
            char unicodeChar = (char) event.getUnicodeChar();
            TypingTestPresenter typingTestPresenter = this.presenter;
            typingTestPresenter.typeCharacter(String.valueOf(unicodeChar));
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            TypingTestPresenter typingTestPresenter2 = this.presenter;
            typingTestPresenter2.deleteCharacter();
        }
        // Always passes the key on to the superclass, even after handling it here.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops, releases and drops all three players; onResume creates them again.
        MediaPlayer mediaPlayer = this.clickPlayer1;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        this.clickPlayer1 = null;
        MediaPlayer mediaPlayer2 = this.clickPlayer2;
        if (mediaPlayer2 != null) {
            mediaPlayer2.stop();
            mediaPlayer2.release();
        }
        this.clickPlayer2 = null;
        MediaPlayer mediaPlayer3 = this.clickPlayer3;
        if (mediaPlayer3 != null) {
            mediaPlayer3.stop();
            mediaPlayer3.release();
        }
        this.clickPlayer3 = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The test's timer runs on while another window covers the screen, and stops with it here.
        TypingTestPresenter typingTestPresenter = this.presenter;
        typingTestPresenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-created on each resume because onPause releases them. create returns null on failure,
        // and playRandomClick skips a null player.
        this.clickPlayer1 = MediaPlayer.create(this, R.raw.click_sound_1);
        this.clickPlayer2 = MediaPlayer.create(this, R.raw.click_sound_2);
        this.clickPlayer3 = MediaPlayer.create(this, R.raw.click_sound_3);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(ViewIds.TYPING_TEST_TEXT_CONTENT_TEST);
        // Raises the keyboard on each resume; the layout listener then records it as visible.
        ViewUtils.showKeyboard(appCompatTextView);
    }

    public static final class Starter {
        private Starter() {
        }

        public Starter(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Puts the two extras that readTestType and isHardLevel read back.
         */
        public final void start(Context context, int testType, boolean levelHard) {
            Intent intent = new Intent(context, TypingTestActivity.class);
            intent.putExtra(TypingTestActivity.TEST_TYPE, testType);
            intent.putExtra(TypingTestActivity.LEVEL_HARD, levelHard);
            context.startActivity(intent);
        }
    }
}
