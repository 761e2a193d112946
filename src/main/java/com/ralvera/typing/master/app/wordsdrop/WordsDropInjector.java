/*
 * Hands a WordsDropView to a WordsDropActivity by assigning it to the activity's presenter field.
 */
package com.ralvera.typing.master.app.wordsdrop;

/**
 * Writes the presenter field directly, so that field must stay visible to this package.
 */
public final class WordsDropInjector {
    public static void injectView(com.ralvera.typing.master.app.wordsdrop.WordsDropActivity activity, WordsDropView wordsDropView){
        activity.presenter = wordsDropView;
    }
}
