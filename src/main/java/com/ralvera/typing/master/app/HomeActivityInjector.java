/*
 * Injector and factory types for HomeActivity; the component maps HomeActivity.class to a provider
 * of this factory.
 */
package com.ralvera.typing.master.app;

import com.ralvera.typing.master.app.home.HomeActivity;
import dagger.android.AndroidInjector;

public interface HomeActivityInjector extends AndroidInjector<HomeActivity> {

    interface HomeActivityInjectorFactory extends AndroidInjector.Factory<HomeActivity> {

    }
}
