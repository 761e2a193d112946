package com.ralvera.typing.master.app.wordsdrop;

/**
 * Words drop game logic; it reports events through the callback passed to setCallback.
 */
public interface WordsDropView {
    void loadWords(boolean caseSensitive, int level);

    void setCallback(WordsDropCallback wordsDropCallback);

    void wordPassed(String word);

    void typeCharacter(String text);

    void deleteCharacter();

    void startGame(int containerWidth, int containerHeight, int level);

    void finishGame();
}
