/*
 * Common type of summary list rows; getViewType selects the adapter's row layout.
 */
package com.ralvera.typing.master.app.summary.summarylist.item;

public interface SummaryItem {

    int getViewType();
}
