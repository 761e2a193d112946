package com.ralvera.typing.master.app.wordsdrop;

/**
 * Receives the game events that a WordsDropView reports after setCallback.
 */
public interface WordsDropCallback {
    void onWordCompleted(String word);

    void onScoreUpdated(long value, int count);

    void onWordFalling(String word, float x, float y);

    void onWordMissed();

    void onWordRemoved(String word);

    void onWordSpawned(String word);
}
