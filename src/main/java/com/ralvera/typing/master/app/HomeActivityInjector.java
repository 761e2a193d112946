package com.ralvera.typing.master.app;

import com.ralvera.typing.master.app.home.HomeActivity;

/**
 * Injector type for HomeActivity; the component maps HomeActivity.class to its factory.
 */
public interface HomeActivityInjector extends d.a.b_2<HomeActivity> {

    interface HomeActivityInjectorFactory extends d.a.b_2.a_2<HomeActivity> {

    }
}
