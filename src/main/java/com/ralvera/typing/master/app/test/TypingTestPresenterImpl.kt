/*
 * Runs one timed typing test for a TypingTestView. loadTest picks a random passage and shows it,
 * and startTest starts the TickingTimer with this object as its listener. Each typeCharacter or
 * deleteCharacter call updates typedText and a coloured spannable that runs alongside it. The test
 * ends when the typed text equals the passage, or when the timer calls onFinish. Both endings save
 * a word-based score and open the result two seconds later. attachView must come before loadTest,
 * and loadTest before any typing, because view and testContent are lateinit.
 */
package com.ralvera.typing.master.app.test

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.ralvera.typing.master.R
import com.ralvera.typing.master.app.util.TickingTimer
import com.ralvera.typing.master.db.typedetails.TypingDetailRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import java.util.concurrent.TimeUnit

class TypingTestPresenterImpl(
    private val context: Context, private val timer: TickingTimer,
    private val typeDetailsProvider: TypingDetailRepository,
    private val compositeDisposable: CompositeDisposable
) : TypingTestPresenter, TickingTimer.TickListener {

    private lateinit var testContent: String
    private lateinit var view: TypingTestView

    private var typedText = ""

    private val typedSpannable = SpannableStringBuilder()

    private var caseSensitive = false

    private var testType = 1

    override fun typeCharacter(text: String) {
        val newInput = "$typedText$text"
        // Input that would run past the passage is dropped, so typedText never outgrows
        // testContent and the index below stays in range.
        if (newInput.length > testContent.length)
            return
        typedText += text

        val index = typedText.lastIndexOf(text)

        val testCharacter = "${testContent[index]}"

        // The span always shows the passage character: white when the typed character matches it
        // exactly, red otherwise, so this check is case-sensitive even when the completion check
        // is not.
        if (text == testCharacter) {
            //Positive feedback
            typedSpannable.append(createCharSpan(testCharacter, true))
        } else {
            //Negative Feedback
            typedSpannable.append(createCharSpan(testCharacter, false))
        }
        view.showTypedText(typedSpannable)
        if ((caseSensitive && testContent == typedText) || (!caseSensitive && testContent.toLowerCase(
                Locale.getDefault()
            ) == typedText.toLowerCase(
                Locale.getDefault()
            ))
        ) {
            saveResultAndShowSummary(timer.remaining)
            timer.cancel()
        }
    }

    /**
     * Colours a one-character string; the span covers index 0 to 1, so value is expected to hold
     * exactly one character.
     */
    private fun createCharSpan(value: String, correct: Boolean): SpannableString {
        val spannableString = SpannableString(value)
        val color: Int
        if (correct) {
            color = Color.WHITE
        } else {
            color = Color.RED
        }
        spannableString.setSpan(ForegroundColorSpan(color), 0, 1, 0)
        return spannableString
    }

    private fun saveResultAndShowSummary(remaining: Long) {
        // Accuracy counts distinct words: both texts are split on single spaces into sets, and
        // passage words missing from the typed set are wrong. E.g. passage "the cat sat" and typed
        // "the cat sad" leave {sat} wrong, giving 100 * (3 - 1) / 3 = 66 after integer division.
        val testContentWords = testContent.split(" ").toSet()
        val typedTextWords = typedText.split(" ").toSet()
        val wrongWordsSet = testContentWords.minus(typedTextWords)
        val accuracy = (100 * (testContentWords.size - wrongWordsSet.size) / testContentWords.size)
        val id = typeDetailsProvider.addDetail(
            testType,
            accuracy,
            testContentWords.size - wrongWordsSet.size,
            testContentWords.size,
            remaining,
            caseSensitive
        )
        view.showCompleted()
        // The summary opens two seconds later on the main thread; the subscription joins
        // compositeDisposable so its owner can dispose of it.
        compositeDisposable.add(
            Observable.just("proceedToSummary").delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe { _: String ->
                view.showTestResult(id, testType)
            })
    }

    override fun deleteCharacter() {
        if (typedText.isNotEmpty()) {
            typedSpannable.delete(typedText.length - 1, typedText.length)
            typedText = typedText.substring(0, typedText.length - 1)
        }
        view.showTypedText(typedSpannable)
    }

    override fun attachView(view: TypingTestView) {
        this.view = view
    }

    override fun detachView() {
        timer.cancel()
    }

    override fun onFinish(value: Long) {
        saveResultAndShowSummary(value)
    }

    /**
     * Formats milliseconds as minutes, seconds and hundredths; e.g. 75230 gives "01 : 15 : 23".
     */
    override fun onTick(value: Long) {
        val time = String.format(
            Locale.getDefault(),
            "%02d : %02d : %02d",
            TimeUnit.MILLISECONDS.toMinutes(value) % 60,
            TimeUnit.MILLISECONDS.toSeconds(value) % 60,
            TimeUnit.MILLISECONDS.toMillis(value) % 1000 / 10
        )
        view.showTimer(time)
    }

    override fun startTest(testType: Int) {
        val duration: Long = when (testType) {
            // Type 2 runs two minutes; every other value runs one minute.
            2 -> TimeUnit.MINUTES.toMillis(2)
            else -> TimeUnit.MINUTES.toMillis(1)
        }
        this.timer.start(duration, this)
    }

    override fun loadTest(testType: Int, caseSensitive: Boolean) {
        this.caseSensitive = caseSensitive
        this.testType = testType
        // Type 1 draws from the one-minute array; any other type draws from the two-minute array.
        val testContents = if (testType == 1) {
            context.resources.getStringArray(R.array.one_minute_test_content)
        } else {
            context.resources.getStringArray(R.array.two_minutes_test_content)
        }
        this.testContent = testContents.random()
        // Without case sensitivity the passage is lowercased and has its commas and periods
        // removed, so the user need not type them.
        if (!caseSensitive) {
            this.testContent =
                testContent.toLowerCase(Locale.getDefault()).replace(",", "").replace(".", "")
        }
        view.showContent(testContent)
    }
}
