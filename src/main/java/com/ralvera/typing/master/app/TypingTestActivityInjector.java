package com.ralvera.typing.master.app;

import com.ralvera.typing.master.app.test.TypingTestActivity;

/**
 * Injector type for TypingTestActivity; keyed by its class in the component map.
 */
public interface TypingTestActivityInjector extends d.a.b_2<TypingTestActivity> {

    interface TypingTestActivityInjectorFactory extends d.a.b_2.a_2<TypingTestActivity> {

    }
}
