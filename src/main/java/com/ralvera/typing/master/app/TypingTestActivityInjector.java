/*
 * Injector and factory types for TypingTestActivity; its component implementation sets preferences
 * and a new typing test presenter.
 */
package com.ralvera.typing.master.app;

import com.ralvera.typing.master.app.test.TypingTestActivity;
import dagger.android.AndroidInjector;

public interface TypingTestActivityInjector extends AndroidInjector<TypingTestActivity> {

    interface TypingTestActivityInjectorFactory extends AndroidInjector.Factory<TypingTestActivity> {

    }
}
