/*
 * Writes a presenter and a list adapter into a detail activity's public fields. That activity's
 * onCreate throws if either field is still null when read.
 */
package com.ralvera.typing.master.app.summary.details;

import com.ralvera.typing.master.app.summary.details.adapter.SummaryDetailAdapter;

public final class SummaryDetailInjector {
  public static void injectPresenter(
      TestSummaryDetailActivity instance,
      TestSummaryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(
      TestSummaryDetailActivity instance,
      SummaryDetailAdapter adapter) {
    instance.adapter = adapter;
  }
}
