/*
 * Injector and factory types for TestSummaryListActivity, whose component implementation sets
 * preferences, a presenter and a list adapter.
 */
package com.ralvera.typing.master.app;

import com.ralvera.typing.master.app.summary.summarylist.TestSummaryListActivity;
import dagger.android.AndroidInjector;

public interface TestSummaryListActivityInjector extends AndroidInjector<TestSummaryListActivity> {

    interface TestSummaryListActivityInjectorFactory extends AndroidInjector.Factory<TestSummaryListActivity> {

    }
}
