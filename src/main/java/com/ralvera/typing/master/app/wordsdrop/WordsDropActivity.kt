/*
 * Hosts the words-drop game screen, where presenter, injected as a WordsDropView, runs the game.
 * It calls back through WordsDropCallback to show the timer, drop a word, remove a matched word,
 * show typed text, mark completion and open the saved result. Each dropped word is an inflated
 * view tagged with its text and animated down the container. A word that reaches the bottom is
 * reported with wordPassed, while a matched one floats up, fades and is removed. Key presses go to
 * the presenter with an optional click sound, and a layout listener closes the screen if the
 * keyboard is hidden while a round runs.
 */
package com.ralvera.typing.master.app.wordsdrop

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.ralvera.typing.master.R
import com.ralvera.typing.master.app.summary.details.TestSummaryDetailActivity
import com.ralvera.typing.master.app.util.ViewUtils
import com.ralvera.typing.master.app.util.base.SettingsBaseActivity
import dagger.android.AndroidInjection
import java.util.Locale
import java.util.concurrent.TimeUnit

class WordsDropActivity : SettingsBaseActivity(), WordsDropCallback {

    /**
     * Last keyboard state seen by the layout listener, so only a change calls
     * finishIfKeyboardHidden.
     */
    private var keyboardVisible: Boolean = false

    lateinit var presenter: WordsDropView

    private lateinit var inflater: LayoutInflater

    /**
     * True from creation until showCompleted; while true, hiding the keyboard closes the screen.
     */
    private var testRunning = true

    /**
     * Null before onResume and after onPause; onResume creates one player per click sound.
     */
    private var clickSound1: MediaPlayer? = null

    private var clickSound2: MediaPlayer? = null

    private var clickSound3: MediaPlayer? = null

    companion object WordsDropLauncher {
        /**
         * Extras read back by getTestType and isLevelHard, which default to 1 and false when
         * missing.
         */
        fun start(context: Context, testType: Int, levelHard: Boolean) {
            val intent = Intent(context, WordsDropActivity::class.java)
            intent.putExtra("testType", testType)
            intent.putExtra("levelHard", levelHard)
            context.startActivity(intent)
        }
    }

    private fun getTestType() = intent.getIntExtra("testType", 1)

    private fun isLevelHard() = intent.getBooleanExtra("levelHard", false)

    override fun getLayoutId() = R.layout.activity_words_drop

    override fun showTimer(formattedTime: String) {
        findViewById<AppCompatTextView>(R.id.wordsDropTextTimer).text = formattedTime
    }

    /**
     * Opens the saved result as a best-result detail, then finishes so back
     * does not return to the ended game.
     */
    override fun showTestResult(testId: Long, testType: Int) {
        TestSummaryDetailActivity.launcher.start(
            this,
            true,
            testId,
            testType,
            isLevelHard()
        )
        finish()
    }

    override fun onWordFalling(word: String, xCoordinate: Float, bottomOfScreen: Float) {
        // Inflated without a parent and attached to the dropping container by addView below.
        val view = inflater.inflate(R.layout.layout_word_drop_text, null)
        view.findViewById<AppCompatTextView>(R.id.layoutWordDropTextWord).also {
            it.text = word
        }
        // Only x is set here; the animation below moves translationY from its current value to
        // bottomOfScreen.
        view.x = xCoordinate
        // The tag holds the word so removeMatchedWord can find this view by a case-insensitive match.
        view.tag = word

        findViewById<RelativeLayout>(R.id.wordsDropDroppingContainer).addView(view)

        // Each word falls to bottomOfScreen over 15 seconds; reaching the end reports the word to
        // presenter.wordPassed.
        view.animate().setListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationEnd(p0: Animator?) {
                presenter.wordPassed(word)
            }

            override fun onAnimationRepeat(p0: Animator?) {
            }

            override fun onAnimationStart(p0: Animator?) {}
        }).translationY(bottomOfScreen).duration = TimeUnit.SECONDS.toMillis(15)

    }

    override fun showCompleted() {
        testRunning = false
        findViewById<AppCompatTextView>(R.id.wordsDropTextTimer).setText(R.string.test_completed)
        // ViewUtils.stopAnimations is applied to the container before it is hidden; onResume
        // applies startAnimations to the same container.
        ViewUtils.stopAnimations(findViewById(R.id.wordsDropDroppingContainer))
        findViewById<LottieAnimationView>(R.id.wordsDropLottieCompleted).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.wordsDropDroppingContainer).visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.wordsDropLottieCompleted).playAnimation()
    }

    override fun showTypedText(typedContent: String) {
        findViewById<AppCompatTextView>(R.id.wordsDropTextTypedHelper).text = typedContent
    }

    /**
     * Every child whose tag equals word with case ignored is handled, not just the first. Each one
     * has its text cleared and gets a ghost icon above it, then rises 30 px while fading out over
     * 500 ms.
     */
    override fun removeMatchedWord(word: String) {
        findViewById<RelativeLayout>(R.id.wordsDropDroppingContainer).also {
            val count = it.childCount
            // Views leave the container only when their fade ends, so child indices do not shift
            // during this loop.
            for (i in 0..count) {
                val v: View? = findViewById<RelativeLayout>(R.id.wordsDropDroppingContainer).getChildAt(i)
                if (v != null && isWordTag(v, word)) {
                    // isWordTag has already checked that v is an AppCompatTextView, so this cast
                    // holds.
                    val tvWord = v as AppCompatTextView
                    tvWord.text = ""
                    // The listener is cleared before cancelling because a cancelled animation also
                    // reports end, which would otherwise pass a matched word to wordPassed.
                    tvWord.animate().setListener(null).cancel()
                    tvWord.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_ghost,
                        0,
                        0
                    )
                    val translationY = tvWord.translationY
                    // WordRemovalListener removes the view from the container when this fade ends.
                    v.animate().setListener(WordRemovalListener(v, this, word))
                        .translationY(translationY - 30).alpha(0f)
                        .duration = TimeUnit.MILLISECONDS.toMillis(500)
                }
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, because presenter is lateinit and is used right after
        // super.onCreate.
        AndroidInjection.inject(this@WordsDropActivity)
        super.onCreate(savedInstanceState)
        // Registers this activity for the presenter's callbacks before any game call is made.
        presenter.setCallback(this)
        inflater = LayoutInflater.from(this)
        findViewById<AppCompatImageView>(R.id.wordsDropBtnClose).setOnClickListener {
            finish()
        }

        if (isLevelHard()) {
            findViewById<RelativeLayout>(R.id.wordsDropLinearContainer).setBackgroundResource(R.drawable.main_background_red)
            findViewById<AppCompatTextView>(R.id.wordsDropTextTypedHelper).run {
                findViewById<AppCompatTextView>(R.id.wordsDropTextTypedHelper).visibility = View.GONE
            }
        }

        // Keyboard detection: the gap between the root view's height and the bottom of the visible
        // window frame counts as a keyboard when it exceeds 15% of the root height. E.g. root 2000
        // px and frame bottom 1200 px give 800 > 300, so the keyboard is visible; a frame bottom
        // of 1900 gives 100, so it is hidden.
        findViewById<RelativeLayout>(R.id.wordsDropLinearContainer).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val r = Rect()
                    findViewById<RelativeLayout>(R.id.wordsDropLinearContainer).getWindowVisibleDisplayFrame(r)
                    val heightDiff: Int = findViewById<RelativeLayout>(R.id.wordsDropLinearContainer).rootView.height - r.bottom
                    if (heightDiff > findViewById<RelativeLayout>(R.id.wordsDropLinearContainer).rootView.height * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                        if (!keyboardVisible) {
                            keyboardVisible = true
                            finishIfKeyboardHidden(keyboardVisible)
                        }
                    } else {
                        if (keyboardVisible) {
                            keyboardVisible = false
                            finishIfKeyboardHidden(keyboardVisible)
                        }
                    }
                }
            })
        findViewById<AppCompatButton>(R.id.wordsDropBtnStartTest).setOnClickListener {
            findViewById<AppCompatButton>(R.id.wordsDropBtnStartTest).visibility = View.GONE
            // The container's width and height are read at click time, after layout has run, and
            // passed with the test type to startGame.
            presenter.startGame(findViewById<RelativeLayout>(R.id.wordsDropDroppingContainer).width, findViewById<RelativeLayout>(R.id.wordsDropDroppingContainer).height, getTestType())
        }

        if (isLevelHard()) {
            findViewById<RelativeLayout>(R.id.wordsDropLinearContainer).setBackgroundResource(R.drawable.main_background_red)
        }
        // Words are loaded at creation, but the game starts only from the start button.
        presenter.loadWords(isLevelHard(), getTestType())
    }

    private fun finishIfKeyboardHidden(keyboardVisible: Boolean) {
        // Hiding the keyboard closes the screen only while the test runs; after showCompleted
        // clears testRunning it no longer does.
        if (!keyboardVisible && testRunning) {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Letters, digits, comma, period and space go to typeCharacter, taking the character from
        // event.unicodeChar so the case follows the event. DEL goes to deleteCharacter.
        if ((keyCode in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z) ||
            (keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) ||
            keyCode == KeyEvent.KEYCODE_COMMA || keyCode == KeyEvent.KEYCODE_PERIOD || keyCode == KeyEvent.KEYCODE_SPACE
        ) {
            //play sound
            playKeyClickSound()
            //process character
            val character = event.unicodeChar.toChar()
            presenter.typeCharacter(character.toString())
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            presenter.deleteCharacter()
        }
        // The super result is returned for every key, so keys handled above still get the default
        // handling too.
        return super.onKeyDown(keyCode, event)
    }

    private fun playKeyClickSound() {
        val preferences = getPreferences()
        if (preferences.isSoundEnabled()) {
            // One of the three players is picked at random; a null player, as after onPause, plays
            // nothing.
            val rand = (1..3).random()
            val mp: MediaPlayer? = when (rand) {
                1 -> this.clickSound1
                2 -> this.clickSound2
                else -> this.clickSound3
            }
            mp?.start()
        }

    }

    /**
     * The players are stopped, released and dropped on pause and created again on resume;
     * playKeyClickSound tolerates the nulls.
     */
    override fun onPause() {
        super.onPause()
        this.clickSound1?.stop()
        this.clickSound1?.release()
        this.clickSound1 = null
        this.clickSound2?.stop()
        this.clickSound2?.release()
        this.clickSound2 = null
        this.clickSound3?.stop()
        this.clickSound3?.release()
        this.clickSound3 = null
    }

    // The round's timer and drops run on while another window covers the screen, and stop with it
    // here.
    override fun onDestroy() {
        super.onDestroy()
        presenter.finishGame()
    }

    override fun onResume() {
        super.onResume()
        // Players are recreated on each resume to pair with their release in onPause, and the
        // container's animations are started again.
        clickSound1 = MediaPlayer.create(this, R.raw.click_sound_1)
        clickSound2 = MediaPlayer.create(this, R.raw.click_sound_2)
        clickSound3 = MediaPlayer.create(this, R.raw.click_sound_3)
        ViewUtils.startAnimations(findViewById(R.id.wordsDropDroppingContainer))
    }

    /**
     * Fade-end listener for a matched word: it removes the word's view from the container through
     * the activity, while cancel, repeat and start do nothing.
     */
    class WordRemovalListener(
        private val view: View,
        private val activity: WordsDropActivity,
        private val word: String
    ) : Animator.AnimatorListener {
        override fun onAnimationCancel(p0: Animator?) {
        }

        override fun onAnimationEnd(p0: Animator?) {
            activity.findViewById<RelativeLayout>(R.id.wordsDropDroppingContainer).removeView(view)
        }

        override fun onAnimationRepeat(p0: Animator?) {
        }

        override fun onAnimationStart(p0: Animator?) {
        }
    }

    private fun isWordTag(view: View, word: String): Boolean {
        // Matches when the view is an AppCompatTextView whose tag text equals word once both are
        // lowercased in the default locale; e.g. tag "Cat" matches "cAT".
        return view is AppCompatTextView &&
                view.tag != null &&
                view.tag.toString().toLowerCase(Locale.getDefault()) == word.toLowerCase(
            Locale.getDefault()
        )
    }
}
