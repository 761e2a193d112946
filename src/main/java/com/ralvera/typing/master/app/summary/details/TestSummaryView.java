/*
 * Callbacks a summary presenter uses to push results to the screen: list rows, chart points, and a
 * prompt to ask for a rating.
 */
package com.ralvera.typing.master.app.summary.details;

import com.github.mikephil.charting.data.Entry;

import com.ralvera.typing.master.app.summary.details.adapter.SummaryDetailItem;

import java.util.List;

public interface TestSummaryView {

  void requestRating();

  void showSummaryItems(List<? extends SummaryDetailItem> viewModels);

  void showChartEntries(List<? extends Entry> entries);
}
