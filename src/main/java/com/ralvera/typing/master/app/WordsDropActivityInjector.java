package com.ralvera.typing.master.app;

import com.ralvera.typing.master.app.wordsdrop.WordsDropActivity;

/**
 * Injector type for WordsDropActivity; keyed by its class in the component map.
 */
public interface WordsDropActivityInjector extends d.a.b_2<WordsDropActivity> {

    interface WordsDropActivityInjectorFactory extends d.a.b_2.a_2<WordsDropActivity> {

    }
}
