package com.ralvera.typing.master.app;

import com.ralvera.typing.master.app.summary.summarylist.TestSummaryListActivity;

/**
 * Injector type for TestSummaryListActivity; keyed by its class in the component map.
 */
public interface TestSummaryListActivityInjector extends d.a.b_2<TestSummaryListActivity> {

    interface TestSummaryListActivityInjectorFactory extends d.a.b_2.a_2<TestSummaryListActivity> {

    }
}
