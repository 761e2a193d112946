/*
 * Provides the application context, the private SharedPreferences file named typing_preference,
 * and a new CompositeDisposable on each call; the AppModule factories call these methods and
 * reject null results.
 */
package com.ralvera.typing.master.app;

import android.content.Context;
import android.content.SharedPreferences;
import io.reactivex.disposables.CompositeDisposable;

public final class AppModule {

    public final Context provideContext(TypingMasterApplication application) {
        return application.getApplicationContext();
    }

    public final SharedPreferences provideSharedPreferences(final Context context) {
        return context.getSharedPreferences("typing_preference", Context.MODE_PRIVATE);
    }

    public final CompositeDisposable provideAudioService() {
        return new CompositeDisposable();
    }
}
