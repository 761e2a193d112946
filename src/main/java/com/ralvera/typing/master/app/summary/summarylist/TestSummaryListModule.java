/*
 * Writes the presenter and adapter straight into the activity's public fields, which onCreate
 * reads without null checks.
 */
package com.ralvera.typing.master.app.summary.summarylist;

import com.ralvera.typing.master.app.summary.summarylist.item.SummaryListAdapter;

public final class TestSummaryListModule {

  public static void injectAdapter(TestSummaryListActivity activity, SummaryListAdapter adapter) {
    activity.adapter = adapter;
  }

  public static void injectPresenter(TestSummaryListActivity activity, TestSummaryListPresenter presenter) {
    activity.presenter = presenter;
  }
}
