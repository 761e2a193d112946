package com.ralvera.typing.master.app.test;

/**
 * Driven by TypingTestActivity: loadTest in onCreate, typed keys through onKeyDown, detachView in
 * onDestroy.
 */
public interface TypingTestPresenter {
    void typeCharacter(String input);
    void deleteCharacter();
    void attachView(TypingTestView view);
    void detachView();
    void startTest(int testType);
    void loadTest(int testType, boolean isHardLevel);
}
