package com.ralvera.typing.master.app;

import com.ralvera.typing.master.app.summary.details.TestSummaryDetailActivity;

/**
 * Injector type for TestSummaryDetailActivity; keyed by its class in the component map.
 */
public interface TestSummaryDetailActivityInjector extends d.a.b_2<TestSummaryDetailActivity> {

    interface TestSummaryDetailActivityInjectorFactory extends d.a.b_2.a_2<TestSummaryDetailActivity> {

    }
}
