package com.ralvera.typing.master.app;

import android.app.Application;

import com.ralvera.typing.master.app.util.BackgroundMusicTracker;

/**
 * Typing master application class
 */
public final class TypingMasterApplication extends Application implements d.a.e_2 {

    public d.a.c_2<Object> dispatchingActivityInjector;

    public BackgroundMusicTracker lifecycleListener;

    /**
     * The component is built during field initialization, before onCreate, and holds this instance
     * as its application.
     */
    private final TypingMasterComponent appComponent = DaggerTypingMasterComponent
            .builder()
            .application(this)
            .build();

    public TypingMasterApplication() {
    }

    /**
     * Returns the injector set in onCreate; if it is still null, throw null raises a
     * NullPointerException instead of returning null.
     */
    @Override
    public d.a.c_2<Object> a() {
        d.a.c_2<Object> cVar = this.dispatchingActivityInjector;

        if (cVar != null) {
            return cVar;
        } else {
            g.h.c.h_2.k("dispatchingActivityInjector");
            throw null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first: the lifecycleListener read below would otherwise find null and throw.
        appComponent.inject(this);

        BackgroundMusicTracker lifeCycleListener = lifecycleListener;
        if (lifeCycleListener != null) {
            registerActivityLifecycleCallbacks(lifeCycleListener);
        } else {
            g.h.c.h_2.k("lifecycleListener");
            throw null;
        }

        // The listener passed here ignores the status it receives.
        com.google.android.gms.ads.n.a(this, AdsInitializationListener.INSTANCE);
    }
}
