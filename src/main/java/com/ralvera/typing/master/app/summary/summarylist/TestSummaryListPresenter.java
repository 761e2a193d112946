/*
 * Presenter contract for the summary list; attachView must come before loadSummaries.
 */
package com.ralvera.typing.master.app.summary.summarylist;

public interface TestSummaryListPresenter {

  void loadSummaries();

  void attachView(TestSummaryListView testSummaryListView);

  void deleteCheckedSummaries();
}
