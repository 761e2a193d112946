/*
 * Writes the given presenter into the activity's public presenter field.
 */
package com.ralvera.typing.master.app.test;

public final class PresenterInjector {
    public static void injectPresenter(final TypingTestActivity activity, final TypingTestPresenter presenter) {
        activity.presenter = presenter;
    }
}
