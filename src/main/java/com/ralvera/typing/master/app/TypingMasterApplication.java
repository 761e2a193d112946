/*
 * Builds the component while it is being constructed, lets it inject the fields in onCreate,
 * registers the resulting lifecycle tracker and starts mobile ads. androidInjector hands
 * activities and the service their injector, so it works only after onCreate has run inject.
 */
package com.ralvera.typing.master.app;

import android.app.Application;

import com.ralvera.typing.master.app.util.BackgroundMusicTracker;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import kotlin.jvm.internal.Intrinsics;

/**
 * Typing master application class
 */
public final class TypingMasterApplication extends Application implements HasAndroidInjector {

    public DispatchingAndroidInjector<Object> dispatchingActivityInjector;

    public BackgroundMusicTracker lifecycleListener;

    /**
     * Built during field initialisation, with this passed in, before onCreate runs; nothing reads
     * the application until inject.
     */
    private final TypingMasterComponent appComponent = DaggerTypingMasterComponent
            .builder()
            .application(this)
            .build();

    public TypingMasterApplication() {
    }

    @Override
    public DispatchingAndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> injector = this.dispatchingActivityInjector;

        if (injector != null) {
            return injector;
        } else {
            // Reached when androidInjector is called before onCreate has injected the field; this
            // call throws, so the following throw never runs.
            Intrinsics.throwUninitializedPropertyAccessException("dispatchingActivityInjector");
            throw null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the null check below, since inject is what sets lifecycleListener.
        appComponent.inject(this);

        BackgroundMusicTracker lifeCycleListener = lifecycleListener;
        if (lifeCycleListener != null) {
            registerActivityLifecycleCallbacks(lifeCycleListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lifecycleListener");
            throw null;
        }

        com.google.android.gms.ads.MobileAds.initialize(this, AdsInitializationListener.INSTANCE);
    }
}
