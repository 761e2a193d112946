package com.ralvera.typing.master.app.wordsdrop;

/**
 * Game screen contract; it reports events through the callback passed to setCallback.
 */
public interface WordsDropView {
    void onGameOver(boolean isWin, int type);

    void setCallback(WordsDropCallback wordsDropCallback);

    void showMessage(String message);

    void showWord(String word);

    void startGame();

    void updateProgress(int i, int j, int k);

    void finishGame();
}
