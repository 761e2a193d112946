/*
 * Declares the injector for TestSummaryDetailActivity and its factory; the component's
 * implementation sets preferences, a presenter and an adapter.
 */
package com.ralvera.typing.master.app;

import com.ralvera.typing.master.app.summary.details.TestSummaryDetailActivity;
import dagger.android.AndroidInjector;

public interface TestSummaryDetailActivityInjector extends AndroidInjector<TestSummaryDetailActivity> {

    interface TestSummaryDetailActivityInjectorFactory extends AndroidInjector.Factory<TestSummaryDetailActivity> {

    }
}
