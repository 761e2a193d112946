/*
 * Injector and factory types for WordsDropActivity; its component implementation sets preferences
 * and a new WordsDropPresenter.
 */
package com.ralvera.typing.master.app;

import com.ralvera.typing.master.app.wordsdrop.WordsDropActivity;
import dagger.android.AndroidInjector;

public interface WordsDropActivityInjector extends AndroidInjector<WordsDropActivity> {

    interface WordsDropActivityInjectorFactory extends AndroidInjector.Factory<WordsDropActivity> {

    }
}
