package com.ralvera.typing.master.app.summary.details;

/**
 * The activity calls attachView first, then loadTest, then setTestType.
 */
public interface TestSummaryPresenter  {

  void attachView(TestSummaryView view);

  void setTestType(int testType);

  void loadTest(long testId);
}
