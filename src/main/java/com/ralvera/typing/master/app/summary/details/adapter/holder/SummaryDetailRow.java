/*
 * An immutable title/value pair shown as one row of the test summary detail list.
 */
package com.ralvera.typing.master.app.summary.details.adapter.holder;

import com.ralvera.typing.master.app.summary.details.adapter.SummaryDetailItem;

public final class SummaryDetailRow implements SummaryDetailItem {

  private final String title;
  private final String value;

  public SummaryDetailRow(String title, String value) {
    this.title = title;
    this.value = value;
  }

  public final String getTitle() {
    return title;
  }

  public final String getValue() {
    return value;
  }

  /**
   * Must match the only view type that the adapter's onCreateViewHolder accepts.
   */
  @Override
  public int getViewType() {
    return 1;
  }
}
