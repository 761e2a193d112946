/*
 * Receiver for words drop game updates: timer text, falling word positions, typed text, removed
 * words, completion and test results.
 */
package com.ralvera.typing.master.app.wordsdrop;

public interface WordsDropCallback {
    void showTimer(String time);

    void showTestResult(long testId, int testType);

    void onWordFalling(String word, float x, float y);

    void showCompleted();

    void showTypedText(String typedText);

    void removeMatchedWord(String word);
}
