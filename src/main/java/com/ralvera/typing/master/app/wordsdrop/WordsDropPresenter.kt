package com.ralvera.typing.master.app.wordsdrop

import android.content.Context
import com.ralvera.typing.master.R
import com.ralvera.typing.master.app.util.TickingTimer
import com.ralvera.typing.master.db.typedetails.TypingDetailRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

class WordsDropPresenter(
    private val context: Context,
    private val timerHelper: TickingTimer,
    private val typeDetailsProvider: TypingDetailRepository,
    private val compositeDisposable: CompositeDisposable
) : WordsDropView, TickingTimer.TickListener {

    /**
     * Words removed from fallingWords by typing; with passedCount it decides when the round ends.
     */
    private var matchedCount = 0
    private var droppedCount = 0
    private var passedCount = 0
    /**
     * Container width from startGame; dropWords places words between 1 and this minus 250.
     */
    private var spawnBound = 0
    private var dropDistance = 0

    private var caseSensitive = false

    private var level: Int = 1

    /**
     * Accumulated keystrokes, cleared on a match, once longer than 8 characters, or at round end.
     */
    private var typedText: String = ""

    private lateinit var wordsToDrop: List<String>

    /**
     * Words on screen not yet matched or passed; dropWords adds them, typeCharacter and wordPassed
     * remove them.
     */
    private val fallingWords = mutableListOf<String>()

    private lateinit var view: WordsDropCallback

    override fun typeCharacter(text: String) {
        // Keystrokes are ignored unless the timer reports running, so input before startGame or
        // after the round counts for nothing.
        if (!timerHelper.isRunning()) return

        typedText += text

        // Only a word now falling counts, and it leaves the falling words once matched.
        val found = if (caseSensitive) {
            // remove is true only when the whole typed text equals a falling word exactly, case
            // included.
            fallingWords.remove(typedText)
        } else {
            // Words are lowercased in loadWords, and the typed text counts once it is a falling
            // word, ignoring case, as case-sensitive mode needs the whole word.
            fallingWords.removeAll { wordStartsWith(it, typedText) }
        }

        if (found) {
            // The view gets the trimmed text, then the buffer is cleared for the next word.
            matchedCount++
            view.removeMatchedWord(typedText.trim())

            typedText = ""
        } else {
            // Without a match, more than 8 characters resets the buffer so typing restarts from
            // empty.
            if (typedText.length > 8) {
                typedText = ""
            }
        }

        // The round ends once every word is either matched or passed; wordPassed checks the same
        // sum.
        if (matchedCount + passedCount == wordsToDrop.size) {
            // Scored with the timer's remaining time, read before the timer is cancelled.
            finishRound(timerHelper.remaining)
            stopTimer()
            typedText = ""
        }

        view.showTypedText(typedText)
    }

    /**
     * True when word begins with prefix, ignoring case; typeCharacter passes the falling word as
     * prefix and typedText as word, so falling "Cat" matches typed "cat" or "cats".
     */
    private fun wordStartsWith(prefix: String, word: String): Boolean {
        return word.startsWith(prefix, true)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Minutes, seconds and hundredths: 75430 ms gives "01 : 15 : 43".
        val time = String.format(
            Locale.getDefault(),
            "%02d : %02d : %02d",
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60,
            TimeUnit.MILLISECONDS.toMillis(millisUntilFinished) % 1000 / 10
        )
        view.showTimer(time)
    }

    override fun finishGame() {
        // Clearing the disposables stops pending drops and the delayed summary; clear leaves the
        // composite usable afterwards.
        timerHelper.cancel()
        compositeDisposable.clear()
    }

    override fun startGame(containerWidth: Int, containerHeight: Int, level: Int) {
        spawnBound = containerWidth
        dropDistance = containerHeight
        this.level = level

        // Level 4 gets two minutes, every other level one minute.
        val timer = if (level == 4) {
            TimeUnit.MINUTES.toMillis(2)
        } else {
            TimeUnit.MINUTES.toMillis(1)
        }

        // onTick and onFinish come back to this presenter as the timer runs.
        timerHelper.start(timer, this)

        dropWords()
    }

    override fun deleteCharacter() {
        // On an empty buffer nothing changes, but the view is still refreshed.
        if (typedText.isNotEmpty()) {
            typedText = typedText.substring(0, typedText.length - 1)
        }

        view.showTypedText(typedText)
    }

    override fun setCallback(view: WordsDropCallback) {
        this.view = view
    }

    override fun loadWords(isCaseSensitive: Boolean, level: Int) {

        caseSensitive = isCaseSensitive

        // Level 3 reads the one-minute word array, every other level the two-minute one.
        val wordDrops = if (level == 3) {
            context.resources.getStringArray(R.array.one_minute_word_drops).toList()
        } else {
            context.resources.getStringArray(R.array.two_minutes_word_drops).toList()
        }

        wordsToDrop = if (caseSensitive) {
            wordDrops
        } else {
            // Lowercased with the default locale so case-insensitive rounds drop lowercase words.
            wordDrops.map { it.lowercase(Locale.getDefault()) }
        }
    }

    fun stopTimer() {
        timerHelper.cancel()
    }

    override fun wordPassed(word: String) {
        fallingWords.remove(word)
        passedCount++
        if (matchedCount + passedCount == wordsToDrop.size) {
            finishRound(timerHelper.remaining)
            stopTimer()
        }
    }

    private fun finishRound(millisLeft: Long) {

        view.showCompleted()
        // Integer percentage, truncated: 7 matched of 10 dropped gives 70; droppedCount must be
        // above zero or the division throws.
        val matchPercent = matchedCount * 100 / droppedCount
        // The id returned here is handed to showTestResult after the pause.
        val testId = typeDetailsProvider.addDetail(
            level,
            matchPercent,
            matchedCount,
            droppedCount,
            millisLeft,
            caseSensitive
        )

        // Show the summary after a short pause
        val disposable = Observable.just("proceedToSummary").delay(
            2,
            TimeUnit.SECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view.showTestResult(testId, level)
            }


        // Held here so finishGame clears the pending summary.
        compositeDisposable.add(disposable)
    }

    override fun onFinish(millisLeft: Long) {
        // When time runs out the round is scored with the millisLeft the timer passes in.
        finishRound(millisLeft)
    }

    private fun dropWords() {
        // Case-sensitive rounds drop a word every second, others every 1.5 s.
        val delay = if (caseSensitive) {
            1000L
        } else {
            1500L
        }
        // With width 1080, x is picked from 1 to 830; a width of 250 or less leaves an empty
        // range, on which random() throws.
        val spawnRange = spawnBound - 250
        // Emits indices 0 to size-1, the first at once and then one per delay; 20 words at 1500 ms
        // finish dropping after 28.5 s.
        val disposable =
            Observable.intervalRange(0, wordsToDrop.size.toLong(), 0, delay, TimeUnit.MILLISECONDS)
                .subscribeOn(
                    Schedulers.io()
                ).observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Indexes wordsToDrop, so loadWords must run before startGame.
                    return@map (wordsToDrop[it.toInt()])
                }.subscribe { dropWord ->
                    val positionX = (1..spawnRange).random().toFloat()
                    view.onWordFalling(dropWord, positionX, dropDistance.toFloat())
                    fallingWords.add(dropWord)
                    // This count is the denominator of the score in finishRound.
                    droppedCount++
                }

        compositeDisposable.add(disposable)
    }
}
