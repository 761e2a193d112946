package com.ralvera.typing.master.app.wordsdrop;

/**
 * Writes wordsDropView directly, so that field must stay visible to this package.
 */
public final class WordsDropActivityInjector {
    public static void injectView(com.ralvera.typing.master.app.wordsdrop.WordsDropActivity activity, WordsDropView wordsDropView){
        activity.wordsDropView = wordsDropView;
    }
}
