package com.ralvera.typing.master.app.summary.details;

/**
 * The activity calls attachView first, then loadTest, then loadChartEntries.
 */
public interface TestSummaryPresenter  {

  void attachView(TestSummaryView view);

  void loadChartEntries(int testType);

  void loadTest(long testId);
}
