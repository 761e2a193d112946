/*
 * Callbacks the summary list presenter uses, showing either a list of summaries or an empty state.
 */
package com.ralvera.typing.master.app.summary.summarylist;

import com.ralvera.typing.master.app.summary.summarylist.item.SummaryItem;

import java.util.List;

public interface TestSummaryListView {

  void showSummaries(List<? extends SummaryItem> viewModels);

  void showEmptyState();
}
