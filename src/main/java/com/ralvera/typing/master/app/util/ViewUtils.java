/*
 * Static helpers that show or hide the soft keyboard through the system InputMethodManager, and
 * that restart or stop the animations of a container's direct children. No state is kept between
 * calls.
 */
package com.ralvera.typing.master.app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

/** Soft keyboard and child animation helpers for the test screens. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Hides the keyboard for the window the view is attached to; the 0 passes no extra hide flags.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Focuses the view and asks for the soft keyboard to type into it.
     */
    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example by
        // hideKeyboard.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Restarts each child's view animation, if it has one.
     */
    public static void startAnimations(ViewGroup container) {
        // Only direct children are visited; animations on views nested deeper are left running.
        for (int i = 0; i < container.getChildCount(); i++) {
            // This is the Animation set on the view, not an animate() property animator, so those
            // are not restarted here.
            Animation animation = container.getChildAt(i).getAnimation();
            if (animation != null) {
                animation.start();
            }
        }
    }

    /**
     * Stops every child's animations. The listener is cleared before cancelling, as a cancelled
     * fall also reports its end, which would count the word as missed.
     */
    public static void stopAnimations(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Cancels the animate() animator; clearAnimation then removes any view Animation, so
            // both kinds stop.
            child.animate().setListener(null).cancel();
            child.clearAnimation();
        }
    }
}
